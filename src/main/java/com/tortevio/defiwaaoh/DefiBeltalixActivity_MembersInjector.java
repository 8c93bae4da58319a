/*
 * Provides static setters that store injected values into DefiBeltalixActivity's fields.
 * BrowserTabs is stored as it is, and the router is stored as a Lazy that Dagger resolves on its
 * first get.
 */
package com.tortevio.defiwaaoh;

import dagger.MembersInjector;

import com.tortevio.browsertabs.BrowserTabs;
import dagger.Lazy;

public abstract class DefiBeltalixActivity_MembersInjector implements MembersInjector<DefiBeltalixActivity> {
  public static void injectBrowserTabsLauncher(DefiBeltalixActivity instance,
      BrowserTabs browserTabs) {
    instance.browserTabs = browserTabs;
  }

  public static void injectConfigProvider(DefiBeltalixActivity instance,
      Lazy<routing.CoreRouter> configProvider) {
    instance._router = configProvider;
  }
}
