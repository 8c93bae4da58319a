/*
 * Holds one style resource id as a compile-time int constant.
 */
package com.tortevio.storelocator;

public final class StyleResources {
  public static final int styleId = 2131886092;
}
