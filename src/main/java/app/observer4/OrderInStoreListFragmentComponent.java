/*
 * Declares the injection entry point called by OrderInStoreListBaseFragment.inject.
 */
package app.observer4;

import com.tortevio.order.instore.list.OrderInStoreListFragment;

public interface OrderInStoreListFragmentComponent {
  public void injectOrderInStoreListFragment(
      OrderInStoreListFragment orderInStoreListFragment);
}
