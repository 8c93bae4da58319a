/*
 * Assigns a lazy router handle to the activity's _router field; the router itself is not resolved
 * here.
 */
package com.tortevio.order.online;

import routing.CoreRouter;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class OrderOnlineActivityMembersInjector implements MembersInjector<OrderOnlineActivity> {

  public static void injectField(OrderOnlineActivity target, Lazy<CoreRouter> router) {
    target._router = router;
  }
}
