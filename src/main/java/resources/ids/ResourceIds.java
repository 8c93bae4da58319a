/*
 * Exposes one int constant, resId, assigned in a static initializer.
 */
package resources.ids;

public final class ResourceIds {
    public static final int resId;

    static {
        resId = 2131362449;
    }
}
