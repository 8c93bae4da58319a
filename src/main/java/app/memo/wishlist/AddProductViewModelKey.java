package app.memo.wishlist;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the key derived from the view model's class name.
 */
public abstract class AddProductViewModelKey implements Factory {
    public static String getKey() {
        // Derived from getClassName, so that string and this key must change together.
        return Preconditions.checkNotNullFromProvides(AddProductViewModelNames.getClassName());
    }
}
