/*
 * Holds two int constants as public static finals for other code.
 */
package ui.product;

public final class LayoutIds {
    public static final int firstLayoutId = 2131558517;
    public static final int secondLayoutId = 2131558518;
}
