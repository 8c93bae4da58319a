/*
 * Two int constants set in a static initializer, so they are read at run time; the assignment
 * order has no effect.
 */
package theme;

public final class ThemeStyleIds {
    public static final int themeStyle;
    public static final int dialogStyle;


    static {
        dialogStyle = 2132083088;
        themeStyle = 2132083078;
    }
}
