/*
 * Returns a constant class-name string, which WishlistDetailViewModelKey provides as the view
 * model key.
 */
package app.observer2;

public final class WishlistDetailViewModelName
{
    public static String getViewModelName() {
        return "com.tortevio.online.wishlist.detail.WishlistDetailViewModel";
    }
}
