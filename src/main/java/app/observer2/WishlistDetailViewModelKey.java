package app.observer2;

import injection.keys.ClassKeyProvider;
import injection.keys.ClassNameMapper;

public final class WishlistDetailViewModelKey implements ClassKeyProvider
{
    /**
     * Returns the mapped form of the name, not the raw string.
     */
    public static String getViewModelKey() {
        return ClassNameMapper.map(WishlistDetailViewModelName.getViewModelName());
    }
}
