package com.tortevio.loyalty.create;

public final class CreateLoyaltyCardHostViewModelKeyProvider implements bh.a_2 {
    /**
     * The key is computed from the name string alone; changing that string changes the key.
     */
    public static String viewModelKey() {
        return ah.b_2.d(CreateLoyaltyCardHostViewModelName.viewModelClassName());
    }
}
