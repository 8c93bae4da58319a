package com.tortevio.core.viewmodel;

import ah.b_2;

import bh.a_2;

public final class BottomBarViewModelKeyProvider implements a_2 {
  /**
   * The key is computed from the name string, so both change together.
   */
  public static String getBottomBarViewModelKey() {
    return b_2.d(BottomBarViewModelName.getBottomBarViewModelClassName());
  }
}
