/*
 * Static helpers that write injected dependencies straight into an AccountFragment's fields. Each
 * one assigns a single field without any check, so a null argument is stored as given.
 */
package app.account.di;

import dagger.MembersInjector;

import app.auth.nav.SignInNavigation;

import com.tortevio.account.AccountFragment;
import com.tortevio.browsertabs.BrowserTabs;
import dagger.Lazy;

public abstract class AccountFragmentMembersInjector implements MembersInjector<AccountFragment> {
    public static void injectBrowserTabs(AccountFragment accountFragment, BrowserTabs browserTabs) {
        accountFragment.browserTabs = browserTabs;
    }

    /**
     * Stores the provider itself in _router, not an instance taken from it.
     */
    public static void injectViewModelFactory(AccountFragment accountFragment, Lazy<SignInNavigation> injectedProvider) {
        accountFragment._router = injectedProvider;
    }
}
