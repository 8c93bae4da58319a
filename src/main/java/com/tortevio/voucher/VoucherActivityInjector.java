/*
 * Declares the single method that fills a VoucherActivity's injected members.
 */
package com.tortevio.voucher;

public interface VoucherActivityInjector {
  void inject(VoucherActivity activity);
}
