/*
 * Returns the gallery ViewModel key from PhotoGalleryViewModelNames; checkNotNullFromProvides
 * would throw on null, which a string literal never is.
 */
package com.tortevio.android.gallery;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class PhotoGalleryViewModelKeyProvider implements Factory {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(PhotoGalleryViewModelNames.getViewModelName());
  }
}
