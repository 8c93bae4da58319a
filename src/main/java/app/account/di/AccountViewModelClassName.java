/*
 * Returns a fixed, fully qualified class name that AccountViewModelKeyProvider uses as its key.
 */
package app.account.di;

public final class AccountViewModelClassName {
    public static String getClassName() {
        return "com.tortevio.account.AccountViewModel";
    }
}
