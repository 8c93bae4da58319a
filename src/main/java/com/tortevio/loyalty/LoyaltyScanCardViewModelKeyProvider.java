/*
 * Supplies the scan-card view-model key by passing LoyaltyScanCardViewModelName's class-name
 * string through Dagger's non-null check.
 */
package com.tortevio.loyalty;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class LoyaltyScanCardViewModelKeyProvider implements Factory {
  public static String getLoyaltyScanCardViewModelKey() {
    return Preconditions.checkNotNullFromProvides(LoyaltyScanCardViewModelName.getLoyaltyScanCardViewModelClassName());
  }
}
