/*
 * Holds one fixed integer constant, resId, for other code to reference.
 */
package app.ids.layout;

public final class  DrawableIds {
    
    public static final int resId = 2131231893;
}
