/*
 * Static helpers that assign dependencies into a ProductSuggestDialog: BrowserTabs goes into
 * browserTabsLauncher and the Lazy factory handle into _router. Each is a plain field write, so a
 * second call overwrites the first and a null is stored unchecked.
 */
package ui.product;

import app.offer.selector.ProductPririVanFactory;
import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.product.substitution.ProductSuggestDialog;
import dagger.Lazy;
import dagger.MembersInjector;

public abstract class ProductSuggestFragmentMembersInjector implements MembersInjector<ProductSuggestDialog> {
    public static void injectBrowserTabs(ProductSuggestDialog instance, BrowserTabs browserTabs) {
        instance.browserTabsLauncher = browserTabs;
    }

    /**
     * Stores the provider itself in _router. Nothing is fetched from it here.
     */
    public static void injectViewModelFactory(ProductSuggestDialog instance, Lazy<ProductPririVanFactory> injectedProvider) {
        instance._router = injectedProvider;
    }
}
