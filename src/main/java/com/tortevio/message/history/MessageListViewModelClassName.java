/*
 * Returns the fully qualified MessageListViewModel class name as a constant string.
 */
package com.tortevio.message.history;

public final class MessageListViewModelClassName {

  public static String viewModelClassName() {
    return "com.tortevio.message.history.MessageListViewModel";
  }
}
