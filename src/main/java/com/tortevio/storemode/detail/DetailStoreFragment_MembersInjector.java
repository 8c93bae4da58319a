package com.tortevio.storemode.detail;

import injection.Providers;

import injector.InjectedProvider;
import injector.MembersInjector;

import provider.ClassKeyProvider;

import routing.Router;

import com.tortevio.browsertabs.BrowserTabs;

/**
 * Assigns the fragment's field dependencies after the fragment is constructed. Both fields are
 * package-visible so these static setters can write them.
 */
public final class DetailStoreFragment_MembersInjector implements MembersInjector<DetailStoreFragment> {
  private final ClassKeyProvider<BrowserTabs> browserTabsProvider;

  private final ClassKeyProvider<Router> _routerProvider;

  public DetailStoreFragment_MembersInjector(ClassKeyProvider<BrowserTabs> browserTabsProvider,
      ClassKeyProvider<Router> _routerProvider) {
    this.browserTabsProvider = browserTabsProvider;
    this._routerProvider = _routerProvider;
  }

  public static MembersInjector<DetailStoreFragment> create(
      ClassKeyProvider<BrowserTabs> browserTabsProvider,
      ClassKeyProvider<Router> _routerProvider) {
    return new DetailStoreFragment_MembersInjector(browserTabsProvider, _routerProvider);
  }

  @Override
  public void injectMembers(DetailStoreFragment instance) {
    // browserTabs receives a resolved instance. The router field instead receives an
    // InjectedProvider<Router>, not a Router.
    injectBrowserTabs(instance, browserTabsProvider.get());
    inject_router(instance, Providers.resolve(_routerProvider));
  }

  public static void injectBrowserTabs(DetailStoreFragment instance, BrowserTabs browserTabs) {
    instance.browserTabs = browserTabs;
  }

  public static void inject_router(DetailStoreFragment instance,
      InjectedProvider<Router> _router) {
    instance._router = _router;
  }
}
