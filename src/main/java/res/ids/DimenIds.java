/*
 * One int constant set in a static initializer, so it is read at run time.
 */
package res.ids;

public final class DimenIds {
    public static final int firstId;

    static {
        firstId = 2131427397;
    }
}
