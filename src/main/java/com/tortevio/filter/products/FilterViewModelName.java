/*
 * Holds the fully qualified class-name string that serves as the filter view-model key.
 */
package com.tortevio.filter.products;

public final class FilterViewModelName {
  public static String getFilterViewModelClassName() {
    return "com.tortevio.filter.products.FilterViewModel";
  }
}
