/*
 * Assigns a BrowserTabs instance to BrowserTabsActivity.browserTabs through the static
 * injectDependency setter.
 */
package com.tortevio.browsertabs;

import dagger.MembersInjector;

public abstract class BrowserTabsActivityInjector implements MembersInjector<BrowserTabsActivity> {

  public static void injectDependency(BrowserTabsActivity activity, BrowserTabs _browserTabs) {
    activity.browserTabs = _browserTabs;
  }
}
