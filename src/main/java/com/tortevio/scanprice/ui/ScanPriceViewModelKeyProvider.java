package com.tortevio.scanprice.ui;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ScanPriceViewModelKeyProvider implements Factory {

  public static String provideKey() {
    // Callers get keyName() itself, checked as non-null.
    return Preconditions.checkNotNullFromProvides(ScanPriceViewModelKey.keyName());
  }
}
