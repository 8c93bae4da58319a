package app.memo.wishlist;

/**
 * Provides the key derived from the view model's class name.
 */
public final class AddProductViewModelKey implements bh.a_2 {
    public static String getKey() {
        // Derived from getClassName, so that string and this key must change together.
        return ah.b_2.d(AddProductViewModelNames.getClassName());
    }
}
