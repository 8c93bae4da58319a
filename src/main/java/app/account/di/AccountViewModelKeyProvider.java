/*
 * Supplies the account view model class name as a string key, passed through the provides-style
 * non-null check.
 */
package app.account.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AccountViewModelKeyProvider implements Factory {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(AccountViewModelClassName.getClassName());
    }
}
