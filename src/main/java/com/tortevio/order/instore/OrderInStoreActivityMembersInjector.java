/*
 * Sets the activity's _router field to the supplied dagger Lazy, so the router is created only
 * when it is first fetched.
 */
package com.tortevio.order.instore;

import dagger.Lazy;

import dagger.MembersInjector;

import routing.CoreRouter;

public abstract class OrderInStoreActivityMembersInjector implements MembersInjector<OrderInStoreActivity> {
  public static void injectViewModelProvider(OrderInStoreActivity instance,
      Lazy<CoreRouter> router) {
    instance._router = router;
  }
}
