package com.tortevio.identifyatlandmark;

import ah.b_2;

import bh.a_2;

public final class IdentifyAtLandmarkViewModelKeyProvider implements a_2 {
  /**
   * The key is computed from the name string, so both change together.
   */
  public static String getIdentifyAtLandmarkViewModelKey() {
    return b_2.d(IdentifyAtLandmarkViewModelName.getIdentifyAtLandmarkViewModelClassName());
  }
}
