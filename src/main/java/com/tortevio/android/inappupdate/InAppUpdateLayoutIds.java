package com.tortevio.android.inappupdate;

public final class InAppUpdateLayoutIds {
  /**
   * Read from R, so it follows resource id changes, unlike hard-coded integers.
   */
  public static final int layoutInAppUpdate = R.layout.activity_in_app_update;
}
