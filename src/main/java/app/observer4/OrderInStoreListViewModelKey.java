package app.observer4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class OrderInStoreListViewModelKey implements Factory {
  // Key derived from the view model's class name.
  public static String getKey() {
    // Recomputed from the name on every call; no value is stored.
    return Preconditions.checkNotNullFromProvides(OrderInStoreListViewModelName.getName());
  }
}
