/*
 * Static helpers that write dependencies straight into a DashboardFragment's fields, one field per
 * method; they keep no state and overwrite any earlier value.
 */
package app.dashboard.inject;

import app.router.Router;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.defiwaaoh.dashboard.DashboardFragment;
import dagger.Lazy;
import dagger.MembersInjector;

public abstract class DashboardFragmentMembersInjector implements MembersInjector<DashboardFragment> {

    public static void injectBrowserTabs(DashboardFragment instance, BrowserTabs browserTabs) {
        instance.browserTabs = browserTabs;
    }

    /**
     * The provider passed in as viewModelFactory is stored in the fragment's _router field.
     */
    public static void injectViewModelFactory(DashboardFragment instance, Lazy<Router> viewModelFactory) {
        // The Lazy itself is stored, so no Router is obtained until the fragment calls get on it.
        instance._router = viewModelFactory;
    }
}
