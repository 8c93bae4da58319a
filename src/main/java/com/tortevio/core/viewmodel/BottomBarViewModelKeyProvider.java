/*
 * Supplies the bottom-bar view-model key by passing the fixed class name from
 * BottomBarViewModelName through Dagger's non-null check.
 */
package com.tortevio.core.viewmodel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class BottomBarViewModelKeyProvider implements Factory {
  public static String getBottomBarViewModelKey() {
    return Preconditions.checkNotNullFromProvides(BottomBarViewModelName.getBottomBarViewModelClassName());
  }
}
