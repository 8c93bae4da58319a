package com.tortevio.android.gallery;

public final class PhotoGalleryViewModelKeyProvider implements bh.a_2 {
  /**
   * The key is derived from the name string, so editing that string changes the key.
   */
  public static String getViewModelKey() {
    return ah.b_2.d(PhotoGalleryViewModelNames.getViewModelName());
  }
}
