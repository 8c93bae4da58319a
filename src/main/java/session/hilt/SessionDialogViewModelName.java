/*
 * Returns the fully qualified session dialog ViewModel class name as a fixed string.
 */
package session.hilt;

public final class SessionDialogViewModelName {
  public static String getViewModelClassName() {
    return "com.tortevio.session.dialog.SessionDialogViewModel";
  }
}
