package com.tortevio.scanprice.ui;

import providerchecks.ClassNameMapper;
import providerfactories.ClassKeyProvider;

public final class ScanPriceActivityViewModelKeyProvider implements ClassKeyProvider {

  public static String provideKey() {
    // Returns the mapped name from ClassNameMapper, not the raw keyName().
    return ClassNameMapper.mapName(ScanPriceActivityViewModelKey.keyName());
  }
}
