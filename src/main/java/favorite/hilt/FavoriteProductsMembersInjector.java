package favorite.hilt;

import Og.b_2;

import app.navigation.route.MainRouteProvider;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.online.favorite.MyFavoriteProductsFragment;

public final class FavoriteProductsMembersInjector implements b_2<MyFavoriteProductsFragment> {

    /**
     * Static, so it can be called without an injector instance. It replaces any earlier router on
     * the fragment.
     */
    public static void injectViewModelFactory(MyFavoriteProductsFragment instance,
                                              Og.a_2<MainRouteProvider> router) {
        instance.router = router;
    }

    /**
     * Overwrites the fragment's browserTabs with whatever is passed, including null.
     */
    public static void injectBrowserTabs(MyFavoriteProductsFragment instance, BrowserTabs browserTabs) {
        instance.browserTabs = browserTabs;
    }
}
