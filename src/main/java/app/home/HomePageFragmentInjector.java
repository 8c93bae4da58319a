package app.home;

import Og.a_2;
import Og.b_2;
import app.navigation.route.CheckoutRouteProvider;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.online.home.HomePageFragment;

/**
 * Static setters write straight into the fragment's fields. The value passed as viewModelFactory
 * is stored in checkoutRouteProvider.
 */
public final class HomePageFragmentInjector implements b_2<HomePageFragment> {
  public static void injectViewModelFactory(HomePageFragment instance,
      a_2<CheckoutRouteProvider> viewModelFactory) {
    instance.checkoutRouteProvider = viewModelFactory;
  }

  public static void injectBrowserTabs(HomePageFragment instance, BrowserTabs browserTabs) {
    instance.browserTabs = browserTabs;
  }
}
