package account.di;

import account.AccountGateway;
import accountapi.AccountApi;
import ah.b_2;
import bh.a_2;

public final class ApiModule implements a_2 {
    /**
     * Delegates to the shared AccountModule.instance and returns what b_2.d gives back.
     */
    public static AccountGateway provideService(AccountApi accountApi) {
        return b_2.d(AccountModule.instance.provideAccountRepository(accountApi));
    }
}
