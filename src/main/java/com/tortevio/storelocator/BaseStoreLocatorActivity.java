package com.tortevio.storelocator;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import f.b_2;

public abstract class BaseStoreLocatorActivity extends BaseUpdateActivity {
  /**
   * Makes inject() run its body at most once per activity.
   */
  private boolean injected19 = false;

  private void registerInjectionCallback() {
    // Whenever this callback fires, it routes through inject(), so the guard stops a second
    // injection.
    F(new b_2() {
      @Override
      public void a(Context context) {
        BaseStoreLocatorActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Set before injecting, so a repeat call during injection also skips it.
    if (!injected19) {
      injected19 = true;
      ((ActivityInjector) ((Zg.c_2) Zg.e_2.a(this)).generatedComponent()).inject((StoreLocatorActivity) Zg.e_2.a(this));
    }
  }

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  BaseStoreLocatorActivity() {
    registerInjectionCallback();
  }
}
