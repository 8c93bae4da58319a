/*
 * Supplies navigation directions built from the scanPrice id in ScanPriceIds.
 */
package com.tortevio.scanprice.ui;

import app.navigation2.NavDirections;
import navigation.ScanPriceDirections;
import scanpriceresources.ScanPriceIds;

public class ScanPriceModule {
  public static NavDirections provideFactory() {
    return new ScanPriceDirections(ScanPriceIds.scanPrice);
  }
}
