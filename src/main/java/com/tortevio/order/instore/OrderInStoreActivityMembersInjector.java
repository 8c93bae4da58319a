package com.tortevio.order.instore;

import dagger.Lazy;

import dagger.MembersInjector;

import router.CoreRouter;

public final class OrderInStoreActivityMembersInjector implements MembersInjector<OrderInStoreActivity> {
  /**
   * Writes the router field directly, so it must be package-visible.
   */
  public static void injectViewModelProvider(OrderInStoreActivity instance,
      Lazy<CoreRouter> router) {
    instance.router = router;
  }
}
