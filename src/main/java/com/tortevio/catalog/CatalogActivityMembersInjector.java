/*
 * Static helper that stores the given BrowserTabs directly in a CatalogActivity's browserTabs
 * field, with no null check.
 */
package com.tortevio.catalog;

import dagger.MembersInjector;

import com.tortevio.browsertabs.BrowserTabs;

public abstract class CatalogActivityMembersInjector implements MembersInjector<CatalogActivity> {

  public CatalogActivityMembersInjector() {}

  public static void injectTabsHelper(CatalogActivity instance, BrowserTabs tabsHelper) {
    instance.browserTabs = tabsHelper;
  }
}
