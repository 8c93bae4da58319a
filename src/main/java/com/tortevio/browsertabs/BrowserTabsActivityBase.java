/*
 * Hooks Hilt injection into BrowserTabsActivity. The constructor registers a context-available
 * listener whose callback calls inject. inject casts the lazily created activity component to
 * BrowserTabsActivityComponent and injects once. The same manager backs generatedComponent, and
 * the default view model factory is wrapped by Hilt's activity factory.
 */
package com.tortevio.browsertabs;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BrowserTabsActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in componentManager never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so later context-available callbacks or direct calls do nothing.
   */
  private boolean injected = false;

  private void addOnContextAvailableListener() {
    // Inject this activity as soon as its context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Read without the lock first; only while the manager is still null do callers synchronize and
    // recheck, so exactly one is created.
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
   * Creates the component manager that manages the component used to inject to this Activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Throws ClassCastException if the component does not implement BrowserTabsActivityComponent
      // or this is not a BrowserTabsActivity.
      injected = true;
      ((BrowserTabsActivityComponent) generatedComponent()).inject((BrowserTabsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  BrowserTabsActivityBase(){
    addOnContextAvailableListener();
  }


  @Override

  public final Object generatedComponent() {
    // Triggers creation of the component manager on first use, then delegates to it.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the factory that AppCompatActivity would use by default in the one Hilt supplies for
    // activities.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
