package com.tortevio.voucher;

public final class VoucherResourceIds {
  /**
   * Compile-time constant, so callers inline its value. Changing it requires rebuilding them.
   */
  public static final int resourceId = 2131231886;

  // Icon of the empty voucher list.
  public static final int noVouchersIcon = com.tortevio.R.drawable.empty_state_icon;
}
