package app.dashboard.inject;

import app.config.ConfigModel;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.defiwaaoh.dashboard.FutureChallengeFragment;
import dagger.Lazy;
import dagger.MembersInjector;

public final class FutureChallengeFragmentMembersInjector implements MembersInjector<FutureChallengeFragment> {

    /**
     * Assigns the field directly from another package, so FutureChallengeFragment.browserTabs must
     * stay public.
     */
    public static void injectBrowserTabs(
            FutureChallengeFragment instance,
            BrowserTabs browserTabs) {
        instance.browserTabs = browserTabs;
    }

    /**
     * The provider named viewModelFactory ends up in the fragment's router field.
     */
    public static void injectViewModelFactory(
            FutureChallengeFragment instance,
            Lazy<ConfigModel> viewModelFactory) {
        instance.router = viewModelFactory;
    }
}
