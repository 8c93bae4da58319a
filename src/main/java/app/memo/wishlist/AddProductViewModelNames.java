package app.memo.wishlist;

/**
 * Fully qualified class name of the view model used as its key.
 */
public final class AddProductViewModelNames {
    public static String getClassName() {
        // Used as a key, so it must match the view model's class name exactly.
        return "com.tortevio.android.memo.add.product.AddProductToMemoViewModel";
    }
}
