/*
 * Holds one fixed integer constant, resId, for other code to reference.
 */
package app.zendevan;

public final class  ZendevanStringIds {
    
    public static final int resId = 2132017635;
}
