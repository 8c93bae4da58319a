/*
 * Holds two fixed integer layout resource ids, one main and one item.
 */
package com.tortevio.android.gallery;

public final class PhotoGalleryLayoutIds {
  public static final int layoutMain = 2131558442;

  public static final int layoutItem = 2131558638;
}
