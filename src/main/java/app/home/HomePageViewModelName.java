/*
 * Supplies the fully qualified class name of the home page view model.
 */
package app.home;

public final class HomePageViewModelName {
  public static String viewModelName() {
    return "com.tortevio.online.home.HomePageViewModel";
  }
}
