package com.tortevio.message.history;

import router.CoreRouter;
import dagger.Lazy;
import dagger.MembersInjector;

public final class MessageHistoryActivityMembersInjector implements MembersInjector<MessageHistoryActivity> {

  public static void injectFactory(MessageHistoryActivity activity,
      Lazy<CoreRouter> routerProvider) {
    // Writes the field directly, so routerProvider cannot be private in MessageHistoryActivity.
    activity.routerProvider = routerProvider;
  }
}
