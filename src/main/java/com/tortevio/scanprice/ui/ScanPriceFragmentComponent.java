/*
 * Declares the injection method that ScanPriceFragmentBase calls with the fragment.
 */
package com.tortevio.scanprice.ui;

public interface ScanPriceFragmentComponent {
  void inject(ScanPriceFragment fragment);
}
