/*
 * Holds the fully qualified class name used as the link host's view-model key.
 */
package com.tortevio.loyalty.link;

public final class LinkLoyaltyCardHostViewModelName {
    public static String viewModelClassName() {
        return "com.tortevio.loyalty.link.LinkLoyaltyCardHostDialogViewModel";
    }
}
