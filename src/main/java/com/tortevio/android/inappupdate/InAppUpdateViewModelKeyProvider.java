package com.tortevio.android.inappupdate;

public final class InAppUpdateViewModelKeyProvider implements bh.a_2 {
  /**
   * The key is derived from the name string, so editing that string changes the key.
   */
  public static String getViewModelKey() {
    return ah.b_2.d(InAppUpdateViewModelNames.getViewModelName());
  }
}
