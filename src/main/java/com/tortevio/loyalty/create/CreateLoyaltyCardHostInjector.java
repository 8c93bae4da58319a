/*
 * Declares the one member-injection call that CreateLoyaltyCardBaseActivity.inject() makes on the
 * activity's component.
 */
package com.tortevio.loyalty.create;

public interface CreateLoyaltyCardHostInjector {
    void inject(CreateLoyaltyCardHostActivity injected);
}
