package com.tortevio;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of LaunchActivity. InjectableActivityBase registers the callback that calls inject() once the context is
 * available; this override injects LaunchActivity's own fields as well as those of its bases.
 */
public abstract class LaunchActivityBase extends BaseActivity {
  // Keep track of whether we have injected.
  private boolean injectedLaunch = false;

  @Override
  protected void inject() {
    if (!injectedLaunch) {
      injectedLaunch = true;
      ((LaunchActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<LaunchActivity>unsafeCast(this));
    }
  }
}
