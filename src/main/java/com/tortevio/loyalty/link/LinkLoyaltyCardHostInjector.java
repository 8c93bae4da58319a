/*
 * Declares the member-injection call that LinkLoyaltyCardBaseActivity.inject() makes for the link
 * host activity.
 */
package com.tortevio.loyalty.link;

public interface LinkLoyaltyCardHostInjector {
    void inject(LinkLoyaltyCardHostActivity injected);
}
