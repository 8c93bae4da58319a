package com.tortevio.android.gallery;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

public abstract class BasePhotoGalleryActivity extends BaseUpdateActivity {
  /**
   * Set on the first call, so member injection runs at most once per instance even if inject() is
   * reached again.
   */
  private boolean injected2 = false;

  BasePhotoGalleryActivity() {
    registerInjectionCallback();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerInjectionCallback() {
    F(new f.b_2() {
      @Override
      public void a(Context context) {
        BasePhotoGalleryActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected2) {
      injected2 = true;
      ((PhotoGalleryActivityInjector) ((Zg.c_2) Zg.e_2.a(this)).generatedComponent()).inject((PhotoGalleryActivity) Zg.e_2.a(this));
    }
  }
}
