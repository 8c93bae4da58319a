package app.catalog.detail;

import checks.ClassNameMapper;

import factories.ClassKeyProvider;

/**
 * Static accessor only; the name passes through ClassNameMapper.checkNotNull before it reaches
 * callers.
 */
public final class CatalogDetailViewModelNameProvider implements ClassKeyProvider {
  /**
   * Provides the class name of the catalog detail ViewModel.
   */
  public static String provideViewModelClassName() {
    return ClassNameMapper.checkNotNull(CatalogDetailViewModelNames.getViewModelClassName());
  }
}
