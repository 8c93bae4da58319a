/*
 * Holds one fixed integer constant, resId, for other code to reference.
 */
package app.ids.misc;

public final class  MiscIds {
    
    public static final int resId = 2131034119;
}
