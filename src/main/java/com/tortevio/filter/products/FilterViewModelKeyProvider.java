package com.tortevio.filter.products;

import ah.b_2;

import bh.a_2;

public final class FilterViewModelKeyProvider implements a_2 {
  /**
   * The key is computed from the name string, so both change together.
   */
  public static String getFilterViewModelKey() {
    return b_2.d(FilterViewModelName.getFilterViewModelClassName());
  }
}
