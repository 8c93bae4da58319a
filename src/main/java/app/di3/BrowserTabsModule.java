/*
 * Static provider that gets BrowserTabs from AuthModule's session method for the given
 * AuthRepository and throws NullPointerException if that returns null.
 */
package app.di3;

import app.auth2.AuthRepository;

import com.tortevio.browsertabs.BrowserTabs;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class BrowserTabsModule implements Factory {
    public static BrowserTabs provideBrowserTabs(AuthModule module, AuthRepository repo) {
        return Preconditions.checkNotNullFromProvides(module.provideBrowserTabsSession(repo));
    }
}
