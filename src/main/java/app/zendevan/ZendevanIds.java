/*
 * Holds one fixed integer constant, resId, for other code to reference.
 */
package app.zendevan;

public final class  ZendevanIds {
    
    public static final int resId = 2131558668;
}
