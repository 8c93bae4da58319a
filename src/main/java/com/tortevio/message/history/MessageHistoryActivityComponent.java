/*
 * Declares the injection entry point that fills MessageHistoryActivity's injected members.
 */
package com.tortevio.message.history;

public interface MessageHistoryActivityComponent {
  void inject(MessageHistoryActivity messageHistoryActivity);
}
