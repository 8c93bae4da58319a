/*
 * Holds the fully qualified class-name string that serves as the bottom-bar view-model key.
 */
package com.tortevio.core.viewmodel;

public final class BottomBarViewModelName {
  public static String getBottomBarViewModelClassName() {
    return "com.tortevio.core.viewmodel.BottomBarViewModel";
  }
}
