package order.detail.hilt;

import ah.b_2;

public final class OrderDetailViewModelKey implements bh.a_2 {
    public static String getKey() {
        // Derived only from getClassName, so the key changes whenever that string changes.
        return b_2.d(OrderDetailViewModelName.getClassName());
    }
}
