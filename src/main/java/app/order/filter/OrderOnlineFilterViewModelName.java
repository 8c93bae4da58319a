/*
 * Supplies the fully qualified class name of the order filter view model.
 */
package app.order.filter;

public final class OrderOnlineFilterViewModelName {
  public static String viewModelName() {
    return "com.tortevio.order.online.filter.OrderOnlineFilterViewModel";
  }
}
