package P4;

/**
 * Implemented by the fragment component: injects {@link AddListAtWishlistDialog}'s fields.
 */
public interface AddListAtWishlistDialogInjector {
  void injectAddListAtWishlistDialog(AddListAtWishlistDialog fragment);
}
