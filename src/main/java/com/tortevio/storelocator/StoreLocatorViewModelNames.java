/*
 * Supplies the class name that StoreLocatorViewModelProvider checks for null and returns.
 */
package com.tortevio.storelocator;

public final class StoreLocatorViewModelNames {
  public static String getClassName() {
    return "com.tortevio.storelocator.StoreLocatorActivityViewModel";
  }
}
