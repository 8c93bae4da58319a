/*
 * Root activity that owns the injection component and, once a context exists, injects
 * BaseUpdateActivity members. Both constructors register a context-available listener that calls
 * inject(). inject() reaches the component through generatedComponent(), which lazily creates an
 * ActivityComponentManager under double-checked locking. getDefaultViewModelProviderFactory wraps
 * the superclass factory in the Hilt activity factory, so view models can receive injected
 * dependencies.
 */
package com.tortevio.core;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class InjectableActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the unlocked read in componentManager() sees a fully built manager published by
   * another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

	// Keep track of whether we have injected.
	private boolean injected = false;

  InjectableActivityBase() {
		super();
		registerInjectionCallback();
	}

  InjectableActivityBase(int contentLayoutId) {
		super(contentLayoutId);
		registerInjectionCallback();
	}

	private void registerInjectionCallback() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
        });
	}

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check, held under the
    // lock, stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable factory for the manager. Because of the lock in componentManager(), it runs at
   * most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

	/**
	 * Overridable. This version runs at most once per instance because of the flag. It casts this
	 * to BaseUpdateActivity, which throws if the instance is not one.
	 */
	protected void inject() {
		if (!injected) {
			injected = true;
			((BaseActivityInjector) generatedComponent())
			.injectActivity(((BaseUpdateActivity) UnsafeCasts.unsafeCast(this)));
		}
	}
}
