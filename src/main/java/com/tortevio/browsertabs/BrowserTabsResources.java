/*
 * Exposes one compile-time int constant, themeId, readable without creating an instance.
 */
package com.tortevio.browsertabs;

public final class BrowserTabsResources {
  public static final int themeId = 2132017486;
}
