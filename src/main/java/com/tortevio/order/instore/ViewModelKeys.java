package com.tortevio.order.instore;

import ah.b_2;

public final class ViewModelKeys implements bh.a_2 {
    /**
     * Derives the key from the class name in ViewModelNames.
     */
    public static String viewModelKey() {
        return b_2.d(ViewModelNames.viewModelClassName());
    }
}
