/*
 * Returns a fixed, fully qualified ViewModel class name as a string.
 */
package ui.lifecycle;

public final class PinCreateLoyaltyCardViewModelKey {
    public static String viewModelClassName() {
        return "com.tortevio.loyalty.create.pin.PinCreateLoyaltyCardViewModel";
    }
}
