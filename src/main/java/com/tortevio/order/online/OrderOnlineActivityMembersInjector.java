package com.tortevio.order.online;

import routing.CoreRouter;

import injector.InjectedProvider;
import injector.MembersInjector;

public final class OrderOnlineActivityMembersInjector implements MembersInjector<OrderOnlineActivity> {

  /**
   * Assigns the provider itself to the field, so no router is fetched here.
   */
  public static void injectField(OrderOnlineActivity target, InjectedProvider<CoreRouter> router) {
    target.router = router;
  }
}
