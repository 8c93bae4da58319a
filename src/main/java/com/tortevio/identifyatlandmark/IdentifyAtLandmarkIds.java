/*
 * Exposes a single fixed int constant under a named field.
 */
package com.tortevio.identifyatlandmark;

public final class IdentifyAtLandmarkIds {
  public static final int identifyAtLandmarkLayoutId = 2131558431;
}
