package app.hilt.cgu;

import ah.b_2;

import bh.a_2;

public final class CGUViewModelKeyProvider implements a_2 {
  /**
   * The key is built from the class name string, so it changes whenever that name changes.
   */
  public static String viewModelKey() {
    return b_2.d(CGUViewModelNames.viewModelClassName());
  }
}
