/*
 * Injection entry point that HiltAccountFragment casts its generated component to.
 */
package app.account.di;

import com.tortevio.account.AccountFragment;

public interface AccountFragmentInjector {
    void injectFragment(AccountFragment accountFragment);
}
