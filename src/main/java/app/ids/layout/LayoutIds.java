/*
 * Holds three fixed integer constants for other code to reference by name.
 */
package app.ids.layout;

public final class  LayoutIds {
    
    public static final int firstResId = 2131558492;

    public static final int secondResId = 2131558519;

    public static final int thirdResId = 2131558520;
}
