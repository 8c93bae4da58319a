/*
 * Supplies the MessageViewModel class-name string as a key, passed through a non-null check.
 */
package com.tortevio.message.history;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class MessageViewModelKey implements Factory {

  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(MessageViewModelClassName.viewModelClassName());
  }
}
