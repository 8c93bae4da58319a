package account.di;

import account.AccountGateway;
import accountapi.AccountApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ApiModule implements Factory {
    /**
     * Delegates to the shared AccountModule.instance and returns what Preconditions.checkNotNullFromProvides gives back.
     */
    public static AccountGateway provideService(AccountApi accountApi) {
        return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAccountRepository(accountApi));
    }
}
