package com.tortevio.message.history;

/**
 * Style resource IDs of this module.
 */
public final class MessageHistoryStyles {
  public static final int themeMessageHistory;

  static {
    themeMessageHistory = 2131820552;
  }
}
