package com.tortevio.message.history;

public final class MessageListViewModelKey implements bh.a_2 {

  public static String viewModelKey() {
    // The key is derived from the class-name string, not a class reference.
    return ah.b_2.d(MessageListViewModelClassName.viewModelClassName());
  }
}
