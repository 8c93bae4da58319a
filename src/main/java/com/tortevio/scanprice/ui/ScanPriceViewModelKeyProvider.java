package com.tortevio.scanprice.ui;

import providerchecks.ClassNameMapper;
import providerfactories.ClassKeyProvider;

public final class ScanPriceViewModelKeyProvider implements ClassKeyProvider {

  public static String provideKey() {
    // Callers get the name after ClassNameMapper has mapped it, not keyName() itself.
    return ClassNameMapper.mapName(ScanPriceViewModelKey.keyName());
  }
}
