/*
 * Provides static setters that store two dagger Lazy wrappers directly into fields of a
 * SubCategoriesFragment. Each dependency is resolved only when get() is called on its Lazy, not at
 * injection time.
 */
package teldelio;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.online.subcategories.SubCategoriesFragment;

import app.navigation.route.SignInRouteProvider;
import dagger.Lazy;
import dagger.MembersInjector;

public abstract class SubCategoriesFragmentInjector implements MembersInjector<SubCategoriesFragment>{

  /**
   * The field feedFactory receives a Lazy of SignInRouteProvider; the parameter name and the type
   * are as they stand.
   */
  public static void injectFeedFactory(SubCategoriesFragment instance,
      Lazy<SignInRouteProvider> feedFactory) {
    instance.feedFactory = feedFactory;
  }

  public static void injectBrowserTabs(SubCategoriesFragment instance,
      Lazy<BrowserTabs> browserTabs) {
    instance.browserTabs = browserTabs;
  }
}
