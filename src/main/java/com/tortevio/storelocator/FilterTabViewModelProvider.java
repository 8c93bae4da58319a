package com.tortevio.storelocator;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class FilterTabViewModelProvider implements Factory {
  /**
   * The result comes from Preconditions.checkNotNullFromProvides; this class only supplies the name.
   */
  public static String getViewModelName() {
    return Preconditions.checkNotNullFromProvides(FilterTabViewModelNames.getClassName());
  }
}
