package app.lifecycle.observer;

/**
 * Holds the fully qualified class name of the `OrderInStoreTicketDetailViewModel`.
 */

public final class OrderInStoreTicketDetailViewModelClass {

  /**
   * Must stay equal to the view model's fully qualified class name.
   */
  public static String viewModelClassName() {
    return "com.tortevio.order.instore.detail.OrderInStoreTicketDetailViewModel";
  }

}
