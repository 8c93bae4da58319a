/*
 * Holds the fully qualified class-name string that serves as the scan-card view-model key.
 */
package com.tortevio.loyalty;

public final class LoyaltyScanCardViewModelName {
  public static String getLoyaltyScanCardViewModelClassName() {
    return "com.tortevio.loyalty.LoyaltyScanCardViewModel";
  }
}
