/*
 * Declares the injection method that ScanPriceActivityBase calls with the activity.
 */
package com.tortevio.scanprice.ui;

public interface ScanPriceActivityComponent {
  void inject(ScanPriceActivity activity);
}
