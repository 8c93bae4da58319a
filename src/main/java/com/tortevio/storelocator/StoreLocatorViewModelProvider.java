package com.tortevio.storelocator;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class StoreLocatorViewModelProvider implements Factory {
  /**
   * The result is whatever Preconditions.checkNotNullFromProvides gives for this name.
   */
  public static String getViewModelName() {
    return Preconditions.checkNotNullFromProvides(StoreLocatorViewModelNames.getClassName());
  }
}
