package com.tortevio.message.history;

import router.CoreRouter;

public final class MessageHistoryActivityMembersInjector implements Og.b_2<MessageHistoryActivity> {

  public static void injectFactory(MessageHistoryActivity activity,
      Og.a_2<CoreRouter> routerProvider) {
    // Writes the field directly, so routerProvider cannot be private in MessageHistoryActivity.
    activity.routerProvider = routerProvider;
  }
}
