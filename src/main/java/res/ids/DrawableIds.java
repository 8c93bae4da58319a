/*
 * Four int constants set in a static initializer rather than at declaration, so they are not
 * compile-time constants and are not inlined into callers.
 */
package res.ids;

public final class DrawableIds {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;
    public static final int fourthId;

    static {
        firstId = 2131231662;
        secondId = 2131231664;
        thirdId = 2131231666;
        fourthId = 2131231980;
    }
}
