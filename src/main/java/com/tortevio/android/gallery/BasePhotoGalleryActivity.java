/*
 * Performs one-time dependency injection for a PhotoGalleryActivity. The constructor registers a
 * listener that calls inject() once the context is available. inject() casts this object to a
 * component holder and asks that component to inject the activity, and the injected2 flag limits
 * this to one call.
 */
package com.tortevio.android.gallery;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class BasePhotoGalleryActivity extends BaseUpdateActivity {
  /**
   * Set before the component call, so any later inject() call does nothing.
   */
  private boolean injected2 = false;

  BasePhotoGalleryActivity() {
    registerInjectionCallback();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BasePhotoGalleryActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected2) {
      injected2 = true;
      ((PhotoGalleryActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PhotoGalleryActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
