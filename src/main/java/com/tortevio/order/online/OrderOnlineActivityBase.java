/*
 * Defers member injection of the order-online activity until a context is available. The
 * constructor registers a listener, and when it fires, inject() casts this activity to a component
 * holder, fetches its generated component and passes the activity to it to be injected.
 */
package com.tortevio.order.online;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class OrderOnlineActivityBase extends BaseUpdateActivity {

  private boolean injected = false;

  OrderOnlineActivityBase() {
    registerInjectionCallback();
  }

  /**
   * Registers the injection callback, run once a context is available.
   */
  private void registerInjectionCallback() {
    addOnContextAvailableListener(
      new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so any repeated call does nothing.
    if (!injected) {
      injected = true;
      ((OrderOnlineActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()
      ).inject((OrderOnlineActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
