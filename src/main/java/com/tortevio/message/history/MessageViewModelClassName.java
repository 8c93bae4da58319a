/*
 * Returns the fully qualified MessageViewModel class name as a constant string.
 */
package com.tortevio.message.history;

public final class MessageViewModelClassName {

  public static String viewModelClassName() {
    return "com.tortevio.message.history.MessageViewModel";
  }
}
