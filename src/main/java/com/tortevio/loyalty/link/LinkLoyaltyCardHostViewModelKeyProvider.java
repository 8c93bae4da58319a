package com.tortevio.loyalty.link;

public final class LinkLoyaltyCardHostViewModelKeyProvider implements bh.a_2 {
    /**
     * The key is computed from the name string alone; changing that string changes the key.
     */
    public static String viewModelKey() {
        return ah.b_2.d(LinkLoyaltyCardHostViewModelName.viewModelClassName());
    }
}
