/*
 * Implemented by the generated component; inject() casts to this and calls injectFragment.
 */
package ui.lifecycle;

import com.tortevio.loyalty.create.pin.PinCreateLoyaltyCardFragment;

public interface PinCreateLoyaltyCardFragmentInjector {
    void injectFragment(PinCreateLoyaltyCardFragment fragment);
}
