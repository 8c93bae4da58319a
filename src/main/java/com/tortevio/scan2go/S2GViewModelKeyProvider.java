package com.tortevio.scan2go;

import providerchecks.ClassNameMapper;
import providerfactories.ClassKeyProvider;

public final class S2GViewModelKeyProvider implements ClassKeyProvider {

  /**
   * Callers receive the name after ClassNameMapper has mapped it, not the raw keyName().
   */
  public static String provideKey() {
    return ClassNameMapper.mapName(S2GViewModelKey.keyName());
  }
}
