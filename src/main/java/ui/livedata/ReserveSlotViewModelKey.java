/*
 * Returns a constant, fully qualified ViewModel class name string.
 */
package ui.livedata;

public final class ReserveSlotViewModelKey {
    public static String viewModelClassName() {
        return "com.tortevio.online.slot.ReserveSlotViewModel";
    }
}
