/*
 * Static setters that place injected dependencies into MyFavoriteProductsFragment's fields: the
 * route provider arrives wrapped in Lazy, so it is created on its first get(), and the browser
 * tabs helper arrives directly.
 */
package favorite.hilt;

import dagger.MembersInjector;

import app.navigation.route.MainRouteProvider;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.online.favorite.MyFavoriteProductsFragment;
import dagger.Lazy;

public abstract class FavoriteProductsMembersInjector implements MembersInjector<MyFavoriteProductsFragment> {

    public static void injectViewModelFactory(MyFavoriteProductsFragment instance,
                                              Lazy<MainRouteProvider> router) {
        // Despite the method name, this stores the Lazy route provider in _router.
        instance._router = router;
    }

    public static void injectBrowserTabs(MyFavoriteProductsFragment instance, BrowserTabs browserTabs) {
        instance.browserTabs = browserTabs;
    }
}
