package app.home;

import ah.b_2;
import bh.a_2;

public final class HomePageViewModelNameProvider implements a_2 {
    /**
     * Each call passes the fixed view model name through b_2.d.
     */
    public static String provideViewModelName() {
        return b_2.d(HomePageViewModelName.viewModelName());
    }
}
