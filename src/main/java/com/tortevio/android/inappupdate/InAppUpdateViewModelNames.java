package com.tortevio.android.inappupdate;

public final class InAppUpdateViewModelNames {
  /**
   * Returns a fixed literal, so renaming the view model class leaves this string unchanged.
   */
  public static String getViewModelName() {
    return "com.tortevio.android.inappupdate.InAppUpdateActivityViewModel";
  }
}
