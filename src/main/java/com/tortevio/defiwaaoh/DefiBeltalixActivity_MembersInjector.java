package com.tortevio.defiwaaoh;

import Og.b_2;

import com.tortevio.browsertabs.BrowserTabs;

public final class DefiBeltalixActivity_MembersInjector implements b_2<DefiBeltalixActivity> {
  /**
   * Writes the field directly, so it must stay non-private and reachable from this package.
   */
  public static void injectBrowserTabsLauncher(DefiBeltalixActivity instance,
      BrowserTabs browserTabs) {
    instance.browserTabs = browserTabs;
  }

  public static void injectConfigProvider(DefiBeltalixActivity instance,
      Og.a_2<config.ConfigModel> configProvider) {
    instance.routerProvider = configProvider;
  }
}
