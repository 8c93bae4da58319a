/*
 * Runs dependency injection for S2GActivity once, triggered when the activity's context first
 * becomes available. The constructor registers the listener, and inject casts this to a component
 * holder to reach S2GActivityComponent.
 */
package com.tortevio.scan2go;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract public class S2GActivityBase extends BaseUpdateActivity {

  private boolean injected = false;

  S2GActivityBase() {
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
      // whose component is an S2GActivityComponent.
      S2GActivityComponent component =  (S2GActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      S2GActivity activity = (S2GActivity) UnsafeCasts.unsafeCast(this);
      component.inject(activity);
    }
  }
}
