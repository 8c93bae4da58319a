package com.tortevio.storelocator;

public final class FilterTabViewModelProvider implements bh.a_2 {
  /**
   * The result comes from ah.b_2.d; this class only supplies the name.
   */
  public static String getViewModelName() {
    return ah.b_2.d(FilterTabViewModelNames.getClassName());
  }
}
