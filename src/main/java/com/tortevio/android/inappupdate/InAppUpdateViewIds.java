package com.tortevio.android.inappupdate;

public final class InAppUpdateViewIds {
  /**
   * Raw resource id values; they do not follow regenerated R constants and must be kept in step by
   * hand.
   */
  public static final int progressViewId = 2131362026;

  public static final int updateButtonId = 2131363749;

  public static final int dismissButtonId = 2131363756;
}
