/*
 * Holds a single view id constant, assigned once in a static initializer.
 */
package app.ids;

public final class ViewIds {

    public static final int primaryViewId;

    static {
        primaryViewId = 2131362331;
    }
}
