/*
 * Supplies the fully qualified class name of the online order list view model as a string.
 */
package app.orders;

public final class OrderOnlineListViewModelClassName {
  public static String getClassName() {
    return "com.tortevio.order.online.list.OrderOnlineListViewModel";
  }
}
