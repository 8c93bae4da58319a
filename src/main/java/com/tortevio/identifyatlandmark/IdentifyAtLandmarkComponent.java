/*
 * Declares the injection entry point that IdentifyAtLandmarkActivityBase calls to fill an
 * IdentifyAtLandmarkActivity.
 */
package com.tortevio.identifyatlandmark;

public interface IdentifyAtLandmarkComponent {
  void inject(IdentifyAtLandmarkActivity activity);
}
