package app.di3;

import app.auth2.AuthRepository;

import com.tortevio.browsertabs.BrowserTabs;

public final class BrowserTabsModule implements bh.a_2 {
    /**
     * AuthModule builds the BrowserTabs session from the AuthRepository.
     */
    public static BrowserTabs provideBrowserTabs(AuthModule module, AuthRepository repo) {
        return ah.b_2.d(module.provideBrowserTabsSession(repo));
    }
}
