/*
 * Injection entry point for the generated component; InjectableFragment casts the component to it
 * and hands itself over as an AddProductToWishlistDialog.
 */
package app.memo.wishlist;

public interface ViewModelInjector {
    void inject(AddProductToWishlistDialog addProductToWishlistDialog);
}
