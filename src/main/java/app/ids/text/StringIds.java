/*
 * Holds one fixed integer constant, resId, for other code to reference.
 */
package app.ids.text;

public final class  StringIds {
    
    public static final int resId = 2132017230;
}
