package app.observer.live;

import ah.b_2;

import bh.a_2;

public final class CancelOrderDetailViewModelKeyProvider implements a_2 {
    public static String getCancelOrderDetailViewModelKey() {
        // The key comes from the name supplied by CancelOrderDetailViewModelName.
        return b_2.d(CancelOrderDetailViewModelName.getCancelOrderDetailViewModelName());
    }
}
