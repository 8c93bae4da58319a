package com.tortevio.loyalty.preference;

public final class LoyaltyPreferenceViewModelKey implements bh.a_2 {

  public static String viewModelKey() {
    // The key is derived from the class-name string, not from a class reference.
    return ah.b_2.d(LoyaltyPreferenceViewModelClassName.viewModelClassName());
  }
}
