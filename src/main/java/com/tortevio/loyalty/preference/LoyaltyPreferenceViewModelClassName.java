/*
 * Returns the fully qualified LoyaltyPreferenceViewModel class name as a constant string.
 */
package com.tortevio.loyalty.preference;

public final class LoyaltyPreferenceViewModelClassName {

  public static String viewModelClassName() {
    return "com.tortevio.loyalty.preference.LoyaltyPreferenceViewModel";
  }
}
