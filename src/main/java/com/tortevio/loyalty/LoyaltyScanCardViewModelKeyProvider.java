package com.tortevio.loyalty;

import ah.b_2;

import bh.a_2;

public final class LoyaltyScanCardViewModelKeyProvider implements a_2 {
  /**
   * The key is computed from the name string, so both change together.
   */
  public static String getLoyaltyScanCardViewModelKey() {
    return b_2.d(LoyaltyScanCardViewModelName.getLoyaltyScanCardViewModelClassName());
  }
}
