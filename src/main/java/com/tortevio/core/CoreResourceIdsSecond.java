package com.tortevio.core;

// Resource ids of the core module.
public final class CoreResourceIdsSecond {

    /**
     * Both ids are compile-time constants that are inlined into callers at build time.
     */
    public static final int firstResourceId = 2131558677;

    public static final int secondResourceId = 2131558682;
}
