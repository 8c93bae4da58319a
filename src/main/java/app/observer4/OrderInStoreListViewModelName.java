/*
 * Holds the view model class name that OrderInStoreListViewModelKey.getKey returns.
 */
package app.observer4;

public final class OrderInStoreListViewModelName {
  public static String getName() {
    return "com.tortevio.order.instore.list.OrderInStoreListViewModel";
  }
}
