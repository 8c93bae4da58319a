/*
 * Owns the dependency-injection component for an InAppUpdateActivity and injects the activity
 * once. The component manager is created lazily, and generatedComponent() and inject() share it.
 * The constructor registers a listener that calls inject() when the context becomes available.
 * ViewModels are created through Hilt's default factory, which wraps the inherited one.
 */
package com.tortevio.android.inappupdate;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class BaseInAppUpdateActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation in componentManager() publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Guards creation of the component manager; being private, no outside code can hold this lock.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseInAppUpdateActivity() {
    scheduleInjection();
  }

  // Injects the activity as soon as its context becomes available.
  private void scheduleInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseInAppUpdateActivity.this.inject();
      }
    });
  }

  /**
   * Override point for another manager; componentManager() calls it at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels the Hilt factory does not handle fall back to the inherited factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Marked done first, so a repeat call skips the component. The casts fail at run time if the
      // component or this object has another type.
      injected = true;
      ((InAppUpdateActivityInjector) generatedComponent()).inject((InAppUpdateActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
