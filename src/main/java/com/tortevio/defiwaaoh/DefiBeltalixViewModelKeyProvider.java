package com.tortevio.defiwaaoh;

import ah.b_2;

import bh.a_2;

public final class DefiBeltalixViewModelKeyProvider implements a_2 {
  /**
   * The key is computed from the name string, so both change together.
   */
  public static String getDefiBeltalixViewModelKey() {
    return b_2.d(DefiBeltalixViewModelName.getDefiBeltalixViewModelClassName());
  }
}
