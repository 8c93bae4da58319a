package com.tortevio.order.online;

/**
 * Provides the fully-qualified class name of the activity's view model.
 */
public final class OrderOnlineActivityViewModelName {

  /**
   * OrderOnlineActivityViewModelKeyProvider derives its key from this string, so changing it
   * changes that key.
   */
  public static String getViewModelClassName() {
    return "com.tortevio.order.online.OrderOnlineActivityViewModel";
  }
}
