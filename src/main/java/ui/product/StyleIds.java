/*
 * Holds three int constants as public static finals for other code.
 */
package ui.product;

public final class StyleIds {
    public static final int firstStyleId = 2132018630;
    public static final int secondStyleId = 2132018631;
    public static final int thirdStyleId = 2132018634;
}
