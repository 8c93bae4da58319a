/*
 * Returns one fixed fully qualified class-name string, used by PopupViewModelKey.
 */
package app.popup2;

public final class  PopupViewModelNames {
    
    public static String getViewModelClassName() {
        return "com.tortevio.online.popup.PopupComponentViewModel";
    }
}
