/*
 * Injects DefiBeltalixActivity once it first gets a context. The constructor registers a listener
 * that calls inject, and inject asks this activity, as a component holder, for its component and
 * passes itself to DefiBeltalixComponent.inject.
 */
package com.tortevio.defiwaaoh;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DefiBeltalixActivityBase extends BaseUpdateActivity {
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
    // The flag is set before injecting, so a second context callback or a direct inject call does
    // nothing.
    if (!injected) {
      injected = true;
      ((DefiBeltalixComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((com.tortevio.defiwaaoh.DefiBeltalixActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  DefiBeltalixActivityBase() {
    super();
    registerInjectionCallback();
  }
}
