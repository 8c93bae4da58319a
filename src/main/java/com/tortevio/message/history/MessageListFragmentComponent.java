/*
 * Declares the injection entry point that fills MessageListFragment's injected members.
 */
package com.tortevio.message.history;

public interface MessageListFragmentComponent {
  void inject(MessageListFragment messageFragment);
}
