/*
 * Exposes ScanPriceActivityViewModelKey's string through a static provider method, after passing
 * it through Dagger's non-null check.
 */
package com.tortevio.scanprice.ui;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ScanPriceActivityViewModelKeyProvider implements Factory {

  public static String provideKey() {
    // Returns keyName() itself, checked as non-null.
    return Preconditions.checkNotNullFromProvides(ScanPriceActivityViewModelKey.keyName());
  }
}
