/*
 * Holds the view model class name that PreferenceCenterViewModelKey.getKey returns.
 */
package app.notification;

public final class PreferenceCenterViewModelName {
  public static String getName() {
    return "com.tortevio.notification.preferencecenter.PreferenceCenterViewModel";
  }
}
