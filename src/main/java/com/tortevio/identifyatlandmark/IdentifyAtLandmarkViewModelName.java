/*
 * Returns the qualified class-name string, ending in IdentifyAtLandmarkActivityViewModel, that
 * serves as the view-model key.
 */
package com.tortevio.identifyatlandmark;

public final class IdentifyAtLandmarkViewModelName {
  public static String getIdentifyAtLandmarkViewModelClassName() {
    return "com.tortevio.identifyatlandmark.IdentifyAtLandmarkActivityViewModel";
  }
}
