package com.tortevio.order.online;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the view model key derived from its class name.
 */
public abstract class OrderOnlineActivityViewModelKeyProvider implements Factory {

  /**
   * The key is the name from OrderOnlineActivityViewModelName.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(
        OrderOnlineActivityViewModelName.getViewModelClassName());
  }
}
