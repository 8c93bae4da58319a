/*
 * Holds the fully qualified class-name string that serves as the DefiBeltalix view-model key.
 */
package com.tortevio.defiwaaoh;

public final class DefiBeltalixViewModelName {
  public static String getDefiBeltalixViewModelClassName() {
    return "com.tortevio.defiwaaoh.DefiBeltalixViewModel";
  }
}
