/*
 * Serves the voucher view model key string as a Factory; get delegates to the static provide,
 * which reads VoucherViewModelKeyModule.provide.
 */
package com.tortevio.voucher;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class VoucherViewModelKeyProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The raw key goes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(VoucherViewModelKeyModule.provide());
  }
}
