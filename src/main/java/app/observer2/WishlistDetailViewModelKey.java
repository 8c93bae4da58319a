/*
 * Dagger factory class whose provider passes WishlistDetailViewModelName's fixed class name
 * through checkNotNullFromProvides, which throws NullPointerException on null.
 */
package app.observer2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WishlistDetailViewModelKey implements Factory
{
    /**
     * Returns the name, checked for null.
     */
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(WishlistDetailViewModelName.getViewModelName());
    }
}
