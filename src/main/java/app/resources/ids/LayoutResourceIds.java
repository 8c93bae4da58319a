/*
 * Three layout resource ids held as compile-time int constants.
 */
package app.resources.ids;

public final class LayoutResourceIds {
    public static final int firstLayoutId = 2131558573;
    public static final int secondLayoutId = 2131558873;
    public static final int thirdLayoutId = 2131558875;
}
