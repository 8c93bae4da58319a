/*
 * Runs dependency injection for the in-store order activity once its context becomes available.
 * The constructor registers a context-available listener, and that listener calls inject. inject
 * asks the Hilt component for an OrderInStoreInjector and passes this activity to it.
 */
package com.tortevio.order.instore;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tortevio.core.BaseUpdateActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableOrderInStoreActivity extends BaseUpdateActivity {
  private boolean injected = false;

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns every call after the first into a no-op, so members are injected at most
    // once.
    if (injected == false) {
      injected = true;
      ((OrderInStoreInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((OrderInStoreActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  InjectableOrderInStoreActivity() {
    super();
    registerInjectionCallback();
  }
}
