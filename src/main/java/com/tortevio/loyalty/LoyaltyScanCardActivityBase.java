/*
 * Injects LoyaltyScanCardActivity once it first gets a context. The constructor registers a
 * listener that calls inject, and inject fetches this activity's component through the holder cast
 * and passes itself to LoyaltyScanCardComponent.inject.
 */
package com.tortevio.loyalty;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class LoyaltyScanCardActivityBase extends BaseUpdateActivity {
  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // Setting the flag before the call makes every later context callback or direct inject call a
    // no-op.
    if (!injected) {
      injected = true;
      ((LoyaltyScanCardComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((com.tortevio.loyalty.LoyaltyScanCardActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  LoyaltyScanCardActivityBase() {
    super();
    registerInjectionCallback();
  }
}
