/*
 * Supplies the LoyaltyPreferenceViewModel class-name string as a key, passed through a non-null
 * check first.
 */
package com.tortevio.loyalty.preference;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class LoyaltyPreferenceViewModelKey implements Factory {

  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(LoyaltyPreferenceViewModelClassName.viewModelClassName());
  }
}
