package ui.product;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProductSubstitutionViewModelKeyProvider implements Factory {
    /**
     * Static, so it can be called without an instance. It passes the key through Preconditions.checkNotNullFromProvides.
     */
    public static String provideViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ProductSubstitutionViewModelKey.viewModelClassName());
    }
}
