/*
 * Declares the injection entry point that fills LoyaltyPreferenceFragment's injected members.
 */
package com.tortevio.loyalty.preference;

public interface LoyaltyPreferenceFragmentComponent {
  void inject(LoyaltyPreferenceFragment preferenceFragment);
}
