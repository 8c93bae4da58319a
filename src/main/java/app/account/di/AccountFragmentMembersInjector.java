package app.account.di;

import Og.b_2;

import app.auth.nav.SignInNavigation;

import com.tortevio.account.AccountFragment;
import com.tortevio.browsertabs.BrowserTabs;

public final class AccountFragmentMembersInjector implements b_2<AccountFragment> {
    /**
     * Plain field assignment with no null check, so a null value is stored as given.
     */
    public static void injectBrowserTabs(AccountFragment accountFragment, BrowserTabs browserTabs) {
        accountFragment.browserTabs = browserTabs;
    }

    /**
     * Stores the provider itself in routerProvider, not an instance taken from it.
     */
    public static void injectViewModelFactory(AccountFragment accountFragment, Og.a_2<SignInNavigation> injectedProvider) {
        accountFragment.routerProvider = injectedProvider;
    }
}
