package com.tortevio.android.inappupdate;

public class InAppUpdateBindingIds {
  /**
   * Hard-coded variable id with no link to generated ids; keep it in step by hand.
   */
  public static final int viewModelId = 66;
}
