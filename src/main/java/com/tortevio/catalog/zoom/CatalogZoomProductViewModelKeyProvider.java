/*
 * Provides the view-model map key: the class name from CatalogZoomProductViewModelInfo, passed
 * through Dagger's non-null check for provided values.
 */
package com.tortevio.catalog.zoom;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CatalogZoomProductViewModelKeyProvider implements Factory {
  /**
   * Returns the map key for {@link CatalogZoomProductViewModel}.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CatalogZoomProductViewModelInfo.getClassName());
  }
}
