package com.tortevio.storelocator;

public final class StoreLocatorViewModelProvider implements bh.a_2 {
  /**
   * The result is whatever ah.b_2.d gives for this name.
   */
  public static String getViewModelName() {
    return ah.b_2.d(StoreLocatorViewModelNames.getClassName());
  }
}
