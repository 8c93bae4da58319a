package app.ids2;

/**
 * Holds a resource ID used in the app.
 */

public final class ResourceIds {

    /**
     * The resource ID.
     */
    public static final int resourceId = 2131231433;

}
