/*
 * Holds a single int constant, viewId, as a compile-time value.
 */
package ids;

public final class ViewIds {
    public static final int viewId = 2131364072;
}
