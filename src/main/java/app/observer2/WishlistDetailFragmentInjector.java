/*
 * Static setters that store a BrowserTabs instance and a dagger Lazy of OfferRouteProvider into
 * WishlistDetailFragment's fields.
 */
package app.observer2;

import dagger.Lazy;
import dagger.MembersInjector;

import app.navigation.route.OfferRouteProvider;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.online.wishlist.detail.WishlistDetailFragment;

public abstract class WishlistDetailFragmentInjector implements MembersInjector<WishlistDetailFragment>
{
    public static void injectBrowserTabs(final WishlistDetailFragment wishlistDetailFragment, final BrowserTabs browserTabs) {
        wishlistDetailFragment.browserTabs = browserTabs;
    }

    /**
     * Only the Lazy wrapper is stored; the OfferRouteProvider itself is obtained when get is first
     * called on router.
     */
    public static void injectViewModelFactory(final WishlistDetailFragment wishlistDetailFragment, final Lazy<OfferRouteProvider> injectedProvider) {
        wishlistDetailFragment.router = injectedProvider;
    }
}
