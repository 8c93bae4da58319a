/*
 * Supplies the fully qualified class name of CatalogPageListViewModel as a string.
 */
package app.catalog.ui;

public final class ViewModelClassNames {
  public static String viewModelClassName(){ return "com.tortevio.catalog.detail.page.CatalogPageListViewModel"; }
}
