/*
 * Returns the fully qualified class name of CatalogZoomPageViewModel as a fixed string.
 */
package com.tortevio.catalog.zoom;

public  final class CatalogZoomPageViewModelInfo {
  public static String getClassName() {
    return "com.tortevio.catalog.zoom.CatalogZoomPageViewModel";
  }
}
