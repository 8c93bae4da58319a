/*
 * Supplies the fully qualified class name of the onboarding view model.
 */
package app.onboarding;

public final class OnBoardingViewModelName {
  public static String viewModelName() {
    return "com.tortevio.scan2go.onbaording.OnBoardingS2GViewModel";
  }
}
