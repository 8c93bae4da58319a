/*
 * Runs dependency injection for ScanPriceActivity once, triggered when the activity's context
 * first becomes available. The constructor registers the listener, and inject casts this to a
 * component holder to reach ScanPriceActivityComponent.
 */
package com.tortevio.scanprice.ui;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract public class ScanPriceActivityBase extends BaseUpdateActivity {

  private boolean injected = false;

  ScanPriceActivityBase() {
    super();

    registerInjectionCallback();
  }

  // Injects once a context becomes available.
  private void registerInjectionCallback(){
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
    // The flag makes repeated context callbacks or direct calls inject only the first time.
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the runtime object is a GeneratedComponentManagerHolder
      // whose component is a ScanPriceActivityComponent.
      ScanPriceActivityComponent component =  (ScanPriceActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      ScanPriceActivity activity = (ScanPriceActivity) UnsafeCasts.unsafeCast(this);
      component.inject(activity);
    }
  }
}
