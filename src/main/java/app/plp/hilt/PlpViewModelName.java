/*
 * Returns the view model's fully qualified class name as a fixed string.
 */
package app.plp.hilt;

public final class PlpViewModelName {
    public static String viewModelClassName() {
        return "com.tortevio.online.plp.PLPViewModel";
    }
}
