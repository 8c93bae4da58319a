package ui.livedata;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ReserveSlotViewModelKeyProvider implements Factory {
    /**
     * Static, so it can be called without an instance. It passes the key through Preconditions.checkNotNullFromProvides.
     */
    public static String provideViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ReserveSlotViewModelKey.viewModelClassName());
    }
}
