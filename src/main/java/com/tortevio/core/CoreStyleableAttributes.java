package com.tortevio.core;

// Styleable attribute set of the core module and the indices into it.
public final class CoreStyleableAttributes {

    /**
     * The indices below follow this array's order, so reordering it breaks every lookup by index.
     */
    public static final int[] attributes = {
            0x01010003,
            0x7f04041b
    };

    public static final int firstIndex = 0;

    public static final int secondIndex = 1;
}
