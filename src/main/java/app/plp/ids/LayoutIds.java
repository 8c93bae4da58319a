/*
 * Holds three layout resource IDs as fixed numeric literals.
 */
package app.plp.ids;

public final class LayoutIds {

    public static final int firstLayoutId = 2131558629;
    public static final int secondLayoutId = 2131558678;
    public static final int thirdLayoutId = 2131558724;
}
