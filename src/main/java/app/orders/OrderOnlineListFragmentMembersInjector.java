/*
 * Static helper that stores a lazily resolved OrderOnlineListFactory in the fragment's _router
 * field, keeping the Lazy wrapper unresolved until it is read.
 */
package app.orders;

import dagger.MembersInjector;

import com.tortevio.order.online.list.OrderOnlineListFragment;

import app.order.common.OrderOnlineListFactory;

import dagger.Lazy;

public abstract class OrderOnlineListFragmentMembersInjector implements MembersInjector<OrderOnlineListFragment> {
  public static void injectFactory(OrderOnlineListFragment injectee,
      Lazy<OrderOnlineListFactory> factory) {
    injectee._router = factory;
  }
}
