package com.tortevio.online.wishlist.list;

/**
 * Implemented by the fragment component: injects {@link WishlistFragment}'s fields.
 */
public interface WishlistFragmentInjector {
  void injectWishlistFragment(WishlistFragment fragment);
}
