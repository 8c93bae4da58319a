package app.orders;

import Og.b_2;

import com.tortevio.order.online.list.OrderOnlineListFragment;

import app.order.common.OrderOnlineListFactory;

import Og.a_2;

public final class OrderOnlineListFragmentMembersInjector implements b_2<OrderOnlineListFragment> {
  /**
   * Stores the given factory provider in the fragment's router field.
   */
  public static void injectFactory(OrderOnlineListFragment injectee,
      a_2<OrderOnlineListFactory> factory) {
    injectee.router = factory;
  }
}
