/*
 * Returns the catalog detail ViewModel's fully qualified class name as a fixed string.
 */
package app.catalog.detail;

public final class CatalogDetailViewModelNames {
  public static String getViewModelClassName() {
    return "com.tortevio.catalog.detail.CatalogDetailViewModel";
  }
}
