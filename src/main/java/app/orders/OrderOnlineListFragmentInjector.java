package app.orders;

import com.tortevio.order.online.list.OrderOnlineListFragment;

/**
 * Injects the members of the given fragment.
 */
public interface OrderOnlineListFragmentInjector {

  /**
   * From the base fragment, this runs at most once per instance, guarded by its injected flag.
   */
  void inject(OrderOnlineListFragment fragment);
}
