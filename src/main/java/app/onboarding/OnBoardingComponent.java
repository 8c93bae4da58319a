/*
 * Injection entry point that OnBoardingFragmentBase casts its generated component to.
 */
package app.onboarding;

import com.tortevio.scan2go.onbaording.OnBoardingS2GFragment;

public interface OnBoardingComponent {
  void inject(OnBoardingS2GFragment fragment);
}
