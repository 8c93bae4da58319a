/*
 * Single static helper that writes a BrowserTabs instance into a LocateListFragment's field,
 * overwriting any earlier value; no state is kept.
 */
package app.storelocator.inject;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.storelocator.list.LocateListFragment;
import dagger.MembersInjector;

public abstract class LocateListFragmentMembersInjector implements MembersInjector<LocateListFragment> {
    public static void injectBrowserTabs(LocateListFragment instance, BrowserTabs browserTabs) {
        instance.browserTabs = browserTabs;
    }
}
