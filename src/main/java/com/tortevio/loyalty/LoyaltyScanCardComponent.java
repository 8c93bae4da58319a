/*
 * Declares the injection entry point that LoyaltyScanCardActivityBase calls to fill a
 * LoyaltyScanCardActivity.
 */
package com.tortevio.loyalty;

public interface LoyaltyScanCardComponent {
  void inject(LoyaltyScanCardActivity activity);
}
