package app.catalog.detail;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Static accessor only; the name passes through ClassNameMapper.checkNotNull before it reaches
 * callers.
 */
public abstract class CatalogDetailViewModelNameProvider implements Factory {
  /**
   * Provides the class name of the catalog detail ViewModel.
   */
  public static String provideViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(CatalogDetailViewModelNames.getViewModelClassName());
  }
}
