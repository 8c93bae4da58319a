/*
 * Static helpers that assign dependencies into a ProductSubstitutionDialog: BrowserTabs goes into
 * browserTabs and the Lazy factory handle into _router. Each is a plain field write, so a later
 * call overwrites the earlier value and a null is stored unchecked.
 */
package ui.product;

import app.offer.selector.ProductPririVanFactory;
import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.product.substitution.ProductSubstitutionDialog;
import dagger.Lazy;
import dagger.MembersInjector;

public abstract class ProductSubstitutionFragmentMembersInjector implements MembersInjector<ProductSubstitutionDialog> {
    public static void injectBrowserTabs(ProductSubstitutionDialog instance, BrowserTabs browserTabs) {
        instance.browserTabs = browserTabs;
    }

    /**
     * Stores the provider itself in _router. Nothing is fetched from it here.
     */
    public static void injectViewModelFactory(ProductSubstitutionDialog instance, Lazy<ProductPririVanFactory> injectedProvider) {
        instance._router = injectedProvider;
    }
}
