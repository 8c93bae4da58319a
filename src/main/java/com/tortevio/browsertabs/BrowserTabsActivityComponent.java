/*
 * Declares the injection call that BrowserTabsActivityBase.inject makes on the activity's
 * component.
 */
package com.tortevio.browsertabs;

public interface BrowserTabsActivityComponent {
  void inject(BrowserTabsActivity browserTabsActivity);
}
