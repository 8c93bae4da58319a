package com.tortevio.message.history;

import routing.CoreRouter;
import dagger.Lazy;
import dagger.MembersInjector;

public abstract class MessageHistoryActivityMembersInjector implements MembersInjector<MessageHistoryActivity> {

  public static void injectFactory(MessageHistoryActivity activity,
      Lazy<CoreRouter> routerProvider) {
    // Writes the field directly, so _router cannot be private in MessageHistoryActivity.
    activity._router = routerProvider;
  }
}
