package app.onboarding;

import ah.b_2;
import bh.a_2;

public final class OnBoardingViewModelNameProvider implements a_2 {
    /**
     * Each call passes the fixed view model name through b_2.d.
     */
    public static String provideViewModelName() {
        return b_2.d(OnBoardingViewModelName.viewModelName());
    }
}
