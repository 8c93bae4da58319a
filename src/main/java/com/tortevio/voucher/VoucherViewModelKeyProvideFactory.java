package com.tortevio.voucher;

import injection.ClassNameMapper;

import provider.ClassKeyProvider;

public final class VoucherViewModelKeyProvideFactory implements ClassKeyProvider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The raw key goes through ClassNameMapper, so callers get the mapped name, not the literal.
    return ClassNameMapper.mapClassName(VoucherViewModelKeyModule.provide());
  }
}
