package app.product.action;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.product.offer.ProductOfferDialog;

import app.product.nav.ProductNavigation;
import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Static setters that write straight into the dialog's fields. Each call overwrites any earlier
 * value.
 */
public final class ProductOfferInjector implements MembersInjector<ProductOfferDialog> {
  public static void injectTabsLauncher(ProductOfferDialog instance, BrowserTabs tabsLauncher) {
    instance.tabsLauncher = tabsLauncher;
  }

  public static void injectViewModelFactory(ProductOfferDialog instance,
      Lazy<ProductNavigation> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
