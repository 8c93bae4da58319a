package app.account.di;

public final class AccountViewModelKeyProvider implements bh.a_2 {
    /**
     * The only input here is the fixed class-name string above.
     */
    public static String getKey() {
        return ah.b_2.d(AccountViewModelClassName.getClassName());
    }
}
