/*
 * keyName returns one fixed string naming com.tortevio.scan2go.S2GViewModel.
 */
package com.tortevio.scan2go;

public final class S2GViewModelKey {

  public static String keyName() {
    return "com.tortevio.scan2go.S2GViewModel";
  }

}
