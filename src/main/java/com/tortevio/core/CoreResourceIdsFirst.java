package com.tortevio.core;

// Resource id of the core module.
public final class CoreResourceIdsFirst {

    /**
     * This is a compile-time constant, so callers inline it and must be rebuilt if it changes.
     */
    public static final int resourceId = 2131034119;
}
