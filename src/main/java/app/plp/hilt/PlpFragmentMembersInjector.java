/*
 * Static setters that assign injected dependencies straight to a fragment's fields. The route
 * provider stays wrapped in Lazy, so it is created only when first read.
 */
package app.plp.hilt;

import app.navigation.route.SearchRouteProvider;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.online.plp.PLPFragment;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class PlpFragmentMembersInjector implements MembersInjector<PLPFragment> {
    public static void injectBrowserTabs(PLPFragment instance, BrowserTabs browserTabs) {
        instance.browserTabs = browserTabs;
    }

    public static void injectProvider(PLPFragment instance,
                                      Lazy<SearchRouteProvider> provider) {
        instance._router = provider;
    }
}
