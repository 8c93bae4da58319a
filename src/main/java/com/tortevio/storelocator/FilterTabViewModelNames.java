/*
 * Supplies the class name that FilterTabViewModelProvider checks for null and returns.
 */
package com.tortevio.storelocator;

public final class FilterTabViewModelNames {
  public static String getClassName() {
    return "com.tortevio.storelocator.FilterTabViewModel";
  }
}
