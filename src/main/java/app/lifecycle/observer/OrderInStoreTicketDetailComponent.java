/*
 * Declares the injection entry point that HiltOrderInStoreTicketDetailFragment calls on attach.
 */
package app.lifecycle.observer;

import com.tortevio.order.instore.detail.OrderInStoreTicketDetailFragment;

/**
 * Injector for the `OrderInStoreTicketDetailFragment`.
 */
public interface OrderInStoreTicketDetailComponent {

  void inject(OrderInStoreTicketDetailFragment fragment);

}
