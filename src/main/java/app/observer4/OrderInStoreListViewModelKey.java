package app.observer4;

import ah.b_2;

public final class OrderInStoreListViewModelKey implements bh.a_2 {
  // Key derived from the view model's class name.
  public static String getKey() {
    // Recomputed from the name on every call; no value is stored.
    return b_2.d(OrderInStoreListViewModelName.getName());
  }
}
