/*
 * Provides the view-model map key: the class name from CatalogActivityViewModelInfo, passed
 * through Dagger's non-null check for provided values.
 */
package com.tortevio.catalog;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CatalogActivityViewModelKeyProvider implements Factory {
  /**
   * Returns the map key for {@link CatalogActivityViewModel}.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CatalogActivityViewModelInfo.getClassName());
  }
}
