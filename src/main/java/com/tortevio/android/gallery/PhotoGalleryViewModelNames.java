/*
 * Returns the gallery ViewModel's fully qualified class name as a fixed string.
 */
package com.tortevio.android.gallery;

public final class PhotoGalleryViewModelNames {
  public static String getViewModelName() {
    return "com.tortevio.android.gallery.PhotoGalleryActivityViewModel";
  }
}
