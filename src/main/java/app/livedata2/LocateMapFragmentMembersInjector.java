/*
 * Writes the injected BrowserTabs straight into the fragment's browserTabs field; the static
 * method sets that field and nothing else.
 */
package app.livedata2;

import dagger.MembersInjector;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.storelocator.map.LocateMapFragment;

/**
 * Sets the injected fields of {@link LocateMapFragment}.
 */
public abstract class LocateMapFragmentMembersInjector implements MembersInjector<LocateMapFragment> {

  public static void injectBrowserTabs(LocateMapFragment instance, BrowserTabs browserTabs) {
    instance.browserTabs = browserTabs;
  }
}
