/*
 * Returns the VoucherActivityViewModel class name as a fixed string key.
 */
package com.tortevio.voucher;

public final class VoucherViewModelKeyModule {
  public static String provide() {
    return "com.tortevio.voucher.VoucherActivityViewModel";
  }
}
