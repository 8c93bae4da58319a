package app.hours.ui;

/**
 * Holds the fully qualified name of the opening hours view model.
 */
public final class OpeningHoursViewModelName {
  /**
   * Returns the fully qualified name of the opening hours view model.
   */
  public static String viewModelName() {
    // Must equal the view model's class name exactly; nothing checks it at compile time.
    return "com.tortevio.android.store.hours.OpeningHoursViewModel";
  }
}
