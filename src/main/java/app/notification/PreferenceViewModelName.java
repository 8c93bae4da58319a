/*
 * Holds the view model class name that PreferenceViewModelKey.getKey returns.
 */
package app.notification;

public final class PreferenceViewModelName {
  public static String getName() {
    return "com.tortevio.notification.preferencecenter.PreferenceViewModel";
  }
}
