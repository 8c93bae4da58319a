/*
 * Runs Hilt member injection for StoreLocatorActivity once, as soon as the activity has a Context.
 * The constructor registers a listener that calls inject(), and injected19 turns any later call
 * into a no-op.
 */
package com.tortevio.storelocator;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseStoreLocatorActivity extends BaseUpdateActivity {
  private boolean injected19 = false;

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseStoreLocatorActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected19) {
      // The flag is set before injecting, so re-entry cannot inject twice.
      injected19 = true;
      ((ActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((StoreLocatorActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Registering the listener here means injection happens when the context first becomes
   * available.
   */
  BaseStoreLocatorActivity() {
    registerInjectionCallback();
  }
}
