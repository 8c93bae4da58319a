/*
 * Supplies the fully qualified class name of the subcategories view model as a fixed string, which
 * SubCategoriesViewModelKey returns as its key.
 */
package teldelio;

public final class SubCategoriesViewModelName {
  public static String getViewModelName() {
    return "com.tortevio.online.subcategories.SubCategoriesViewModel";
  }
}
