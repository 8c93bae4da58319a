package com.tortevio.catalog;

import ah.b_2;

import bh.a_2;

public final class CatalogActivityViewModelKeyProvider implements a_2 {
  /**
   * Returns the map key for {@link CatalogActivityViewModel}.
   */
  public static String getViewModelKey() {
    // The key is built from the class-name string, not a class reference.
    return b_2.d(CatalogActivityViewModelInfo.getClassName());
  }
}
