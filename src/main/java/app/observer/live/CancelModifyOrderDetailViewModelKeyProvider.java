package app.observer.live;

import ah.b_2;

import bh.a_2;

public final class CancelModifyOrderDetailViewModelKeyProvider implements a_2 {
    public static String getCancelModifyOrderDetailViewModelKey() {
        // The key comes from the name supplied by CancelModifyOrderDetailViewModelName.
        return b_2.d(CancelModifyOrderDetailViewModelName.getCancelModifyOrderDetailViewModelName());
    }
}
