package app.home;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class HomePageViewModelNameProvider implements Factory {
    /**
     * Each call passes the fixed view model name through Preconditions.checkNotNullFromProvides.
     */
    public static String provideViewModelName() {
        return Preconditions.checkNotNullFromProvides(HomePageViewModelName.viewModelName());
    }
}
