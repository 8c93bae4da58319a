/*
 * Supplies the view-model key for this screen by passing IdentifyAtLandmarkViewModelName's
 * class-name string through Dagger's non-null check before returning it.
 */
package com.tortevio.identifyatlandmark;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class IdentifyAtLandmarkViewModelKeyProvider implements Factory {
  public static String getIdentifyAtLandmarkViewModelKey() {
    return Preconditions.checkNotNullFromProvides(IdentifyAtLandmarkViewModelName.getIdentifyAtLandmarkViewModelClassName());
  }
}
