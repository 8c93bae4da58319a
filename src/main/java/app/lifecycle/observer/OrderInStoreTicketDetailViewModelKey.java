package app.lifecycle.observer;

import ah.b_2;
import bh.a_2;

public final class OrderInStoreTicketDetailViewModelKey implements a_2 {
  public static String key() {
    // Derived from the class name string, so the two must change together.
    return b_2.d(OrderInStoreTicketDetailViewModelClass.viewModelClassName());
  }
}
