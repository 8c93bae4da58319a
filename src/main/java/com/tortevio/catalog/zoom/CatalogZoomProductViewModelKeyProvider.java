package com.tortevio.catalog.zoom;

import ah.b_2;

import bh.a_2;

public final class CatalogZoomProductViewModelKeyProvider implements a_2 {
  /**
   * Returns the map key for {@link CatalogZoomProductViewModel}.
   */
  public static String getViewModelKey() {
    // The key is built from the class-name string, not a class reference.
    return b_2.d(CatalogZoomProductViewModelInfo.getClassName());
  }
}
