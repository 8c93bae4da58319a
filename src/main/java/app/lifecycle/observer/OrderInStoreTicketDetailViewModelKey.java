/*
 * Provides the in-store ticket detail ViewModel class name as a key, passed through Dagger's null
 * check.
 */
package app.lifecycle.observer;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class OrderInStoreTicketDetailViewModelKey implements Factory {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(OrderInStoreTicketDetailViewModelClass.viewModelClassName());
  }
}
