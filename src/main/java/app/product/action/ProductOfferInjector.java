/*
 * Static setters that write dependencies into a ProductOfferBottomSheetDialog: the BrowserTabs
 * instance goes to browserTabs, and the Lazy routes object goes to _router, so the routes are
 * obtained only on their first get().
 */
package app.product.action;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.product.offer.ProductOfferBottomSheetDialog;

import pririvan.navigation.ProductPririVanRoutes;
import dagger.Lazy;
import dagger.MembersInjector;

public abstract class ProductOfferInjector implements MembersInjector<ProductOfferBottomSheetDialog> {
  public static void injectTabsLauncher(ProductOfferBottomSheetDialog instance, BrowserTabs tabsLauncher) {
    instance.browserTabs = tabsLauncher;
  }

  public static void injectViewModelFactory(ProductOfferBottomSheetDialog instance,
      Lazy<ProductPririVanRoutes> viewModelFactory) {
    instance._router = viewModelFactory;
  }
}
