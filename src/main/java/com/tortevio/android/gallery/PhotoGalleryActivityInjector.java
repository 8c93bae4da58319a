/*
 * Declares the call BasePhotoGalleryActivity.inject() makes to inject a PhotoGalleryActivity.
 */
package com.tortevio.android.gallery;

public interface PhotoGalleryActivityInjector {
  void inject(PhotoGalleryActivity activity);
}
