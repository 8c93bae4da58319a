/*
 * Holds three layout resource IDs, each assigned exactly once in the static initializer and
 * read-only afterwards.
 */
package com.tortevio.message.history;

/**
 * Layout resource IDs of this module.
 */
public final class MessageHistoryLayouts {
  public static final int layoutMessageHistory;

  public static final int layoutMessageList;

  public static final int layoutMessageItem;

  static {
    layoutMessageHistory = 2131558438;
    layoutMessageList = 2131558550;
    layoutMessageItem = 2131558632;
  }
}
