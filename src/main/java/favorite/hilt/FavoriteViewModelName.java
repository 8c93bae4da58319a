package favorite.hilt;

public final class FavoriteViewModelName {
  /**
   * Returns the fully-qualified class name for the ViewModel corresponding to this Hilt injector.
   */
  public static String getClassName() {
    // Must match the ViewModel's fully qualified class name exactly; moving or renaming that class
    // requires changing this string.
    return "com.tortevio.online.favorite.MyFavoriteProductsViewModel";
  }
}
