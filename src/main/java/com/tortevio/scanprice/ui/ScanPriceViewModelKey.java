/*
 * keyName returns one fixed string naming com.tortevio.scanprice.ui.ScanPriceViewModel.
 */
package com.tortevio.scanprice.ui;

public final class ScanPriceViewModelKey {

  public static String keyName() {
    return "com.tortevio.scanprice.ui.ScanPriceViewModel";
  }

}
