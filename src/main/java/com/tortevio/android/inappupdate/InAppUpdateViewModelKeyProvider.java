package com.tortevio.android.inappupdate;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class InAppUpdateViewModelKeyProvider implements Factory {
  /**
   * The key is derived from the name string, so editing that string changes the key.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(InAppUpdateViewModelNames.getViewModelName());
  }
}
