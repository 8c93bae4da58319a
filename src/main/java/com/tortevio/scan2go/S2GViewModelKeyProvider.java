/*
 * Exposes S2GViewModelKey's string through a static provider method, after passing it through
 * Dagger's non-null check.
 */
package com.tortevio.scan2go;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class S2GViewModelKeyProvider implements Factory {

  /**
   * Callers receive keyName() checked as non-null.
   */
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(S2GViewModelKey.keyName());
  }
}
