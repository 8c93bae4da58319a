/*
 * Returns the fully qualified class name of CatalogActivityViewModel as a fixed string.
 */
package com.tortevio.catalog;

public  final class CatalogActivityViewModelInfo {
  public static String getClassName() {
    return "com.tortevio.catalog.CatalogActivityViewModel";
  }
}
