package com.tortevio.browsertabs;

import Og.b_2;

public final class BrowserTabsActivityInjector implements b_2<BrowserTabsActivity> {

  public static void injectDependency(BrowserTabsActivity activity, BrowserTabs _browserTabs) {
    // Plain field assignment; a null argument is stored as given.
    activity.browserTabs = _browserTabs;
  }
}
