/*
 * Fills a DetailStoreFragment's BrowserTabs and AppRouter fields from two providers held since
 * construction. injectMembers reads BrowserTabs from its provider at once, while the router's
 * provider is wrapped and consulted only on first use. The static inject methods each set one
 * field and can be called on their own.
 */
package com.tortevio.storemode.detail;

import dagger.internal.DoubleCheck;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

import app.route2.AppRouter;

import com.tortevio.browsertabs.BrowserTabs;

public final class DetailStoreFragment_MembersInjector implements MembersInjector<DetailStoreFragment> {
  private final Provider<BrowserTabs> browserTabsProvider;

  private final Provider<AppRouter> _routerProvider;

  public DetailStoreFragment_MembersInjector(Provider<BrowserTabs> browserTabsProvider,
      Provider<AppRouter> _routerProvider) {
    this.browserTabsProvider = browserTabsProvider;
    this._routerProvider = _routerProvider;
  }

  public static MembersInjector<DetailStoreFragment> create(
      Provider<BrowserTabs> browserTabsProvider,
      Provider<AppRouter> _routerProvider) {
    return new DetailStoreFragment_MembersInjector(browserTabsProvider, _routerProvider);
  }

  @Override
  public void injectMembers(DetailStoreFragment instance) {
    // browserTabs receives a resolved instance. The router field instead receives a
    // Lazy<AppRouter>, not a Router.
    injectBrowserTabs(instance, browserTabsProvider.get());
    // DoubleCheck.lazy makes the Lazy call the provider once and then return that same AppRouter
    // on later gets.
    inject_router(instance, DoubleCheck.lazy(_routerProvider));
  }

  public static void injectBrowserTabs(DetailStoreFragment instance, BrowserTabs browserTabs) {
    instance.browserTabs = browserTabs;
  }

  public static void inject_router(DetailStoreFragment instance,
      Lazy<AppRouter> _router) {
    instance._router = _router;
  }
}
