/*
 * Holds the fully qualified view-model class name that the create host uses as its view-model key.
 */
package com.tortevio.loyalty.create;

public final class CreateLoyaltyCardHostViewModelName {
    public static String viewModelClassName() {
        return "com.tortevio.loyalty.create.CreateLoyaltyCardHostDialogViewModel";
    }
}
