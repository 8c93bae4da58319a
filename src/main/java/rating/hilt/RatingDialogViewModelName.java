/*
 * Returns the fully qualified rating dialog ViewModel class name as a fixed string.
 */
package rating.hilt;

public final class RatingDialogViewModelName {
  public static String getViewModelClassName() {
    return "com.tortevio.online.rating.RatingDialogViewModel";
  }
}
