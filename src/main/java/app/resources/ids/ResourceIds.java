/*
 * A single resource id held as a compile-time int constant.
 */
package app.resources.ids;

public final class ResourceIds {
    public static final int resourceId = 2131099689;
}
