/*
 * keyName returns one fixed string naming com.tortevio.scanprice.ui.ScanPriceActivityViewModel.
 */
package com.tortevio.scanprice.ui;

public final class ScanPriceActivityViewModelKey {

  public static String keyName() {
    return "com.tortevio.scanprice.ui.ScanPriceActivityViewModel";
  }

}
