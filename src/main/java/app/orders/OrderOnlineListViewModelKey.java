package app.orders;

import ah.b_2;

import bh.a_2;

public final class OrderOnlineListViewModelKey implements a_2 {

  public static String getKey() {
    // The key is derived from the class name string, so the two must stay in step.
    return b_2.d(OrderOnlineListViewModelClassName.getClassName());
  }
}
