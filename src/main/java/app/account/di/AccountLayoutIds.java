/*
 * Four compile-time int constants for account layouts. Because they are static final primitives,
 * they are inlined into any class that reads them.
 */
package app.account.di;

public final class AccountLayoutIds {
    public static final int layoutAccount = 2131558567;
    public static final int layoutAccountHeader = 2131558586;
    public static final int layoutAccountRow = 2131558609;
    public static final int layoutAccountFooter = 2131558619;
}
