/*
 * Static helpers that assign dependencies directly to a FutureChallengeFragment's fields, one
 * field each; nothing is kept between calls and earlier values are overwritten.
 */
package app.dashboard.inject;

import app.router.Router;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.defiwaaoh.dashboard.FutureChallengeFragment;
import dagger.Lazy;
import dagger.MembersInjector;

public abstract class FutureChallengeFragmentMembersInjector implements MembersInjector<FutureChallengeFragment> {

    public static void injectBrowserTabs(
            FutureChallengeFragment instance,
            BrowserTabs browserTabs) {
        instance.browserTabs = browserTabs;
    }

    /**
     * The provider named viewModelFactory ends up in the fragment's _router field.
     */
    public static void injectViewModelFactory(
            FutureChallengeFragment instance,
            Lazy<Router> viewModelFactory) {
        // Only the Lazy is stored, so the Router is not obtained until the fragment calls get on
        // it.
        instance._router = viewModelFactory;
    }
}
