package teldelio;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.online.subcategories.SubCategoriesFragment;

import app.navigation.route.SignInRouteProvider;

public final class SubCategoriesFragmentInjector implements Og.b_2<SubCategoriesFragment>{

  /**
   * These setters assign the fields directly; the holder passed in is stored as given.
   */
  public static void injectFeedFactory(SubCategoriesFragment instance,
      Og.a_2<SignInRouteProvider> feedFactory) {
    instance.feedFactory = feedFactory;
  }

  public static void injectBrowserTabs(SubCategoriesFragment instance,
      Og.a_2<BrowserTabs> browserTabs) {
    instance.browserTabs = browserTabs;
  }
}
