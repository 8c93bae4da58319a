/*
 * Static setters that write injected dependencies straight into HomePageFragment fields. The
 * method named for a view model factory stores a lazy CheckoutRouteProvider in
 * checkoutRouteProvider, so it is resolved only on first get.
 */
package app.home;

import dagger.Lazy;
import dagger.MembersInjector;
import app.navigation.route.CheckoutRouteProvider;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.online.home.HomePageFragment;

public abstract class HomePageFragmentInjector implements MembersInjector<HomePageFragment> {
  public static void injectViewModelFactory(HomePageFragment instance,
      Lazy<CheckoutRouteProvider> viewModelFactory) {
    instance.checkoutRouteProvider = viewModelFactory;
  }

  public static void injectBrowserTabs(HomePageFragment instance, BrowserTabs browserTabs) {
    instance.browserTabs = browserTabs;
  }
}
