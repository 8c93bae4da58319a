/*
 * Holds one string resource id as a compile-time int constant.
 */
package com.tortevio.storelocator;

public final class StringResources {
  public static final int stringId = 2131820549;
}
