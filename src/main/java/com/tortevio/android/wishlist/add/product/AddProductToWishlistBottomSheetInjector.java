package com.tortevio.android.wishlist.add.product;

/**
 * Implemented by the fragment component: injects {@link AddProductToWishlistBottomSheet}'s fields.
 */
public interface AddProductToWishlistBottomSheetInjector {
  void injectAddProductToWishlistBottomSheet(AddProductToWishlistBottomSheet fragment);
}
