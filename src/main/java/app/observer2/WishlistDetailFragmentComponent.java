/*
 * WishlistDetailFragmentBase.inject casts the component to this type to inject a
 * WishlistDetailFragment's members.
 */
package app.observer2;

import com.tortevio.online.wishlist.detail.WishlistDetailFragment;

public interface WishlistDetailFragmentComponent
{
    void injectFragment(WishlistDetailFragment wishlistDetailFragment);
}
