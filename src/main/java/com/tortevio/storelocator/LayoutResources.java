/*
 * Holds one layout resource id as a compile-time int constant.
 */
package com.tortevio.storelocator;

public final class LayoutResources {
  public static final int layoutId = 2130903044;
}
