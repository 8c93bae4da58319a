package ui.lifecycle;

import ah.b_2;
import bh.a_2;

public final class PinCreateLoyaltyCardViewModelKeyProvider implements a_2 {
    /**
     * Static, so it can be called without an instance. It passes the key through b_2.d.
     */
    public static String provideViewModelKey() {
        return b_2.d(PinCreateLoyaltyCardViewModelKey.viewModelClassName());
    }
}
