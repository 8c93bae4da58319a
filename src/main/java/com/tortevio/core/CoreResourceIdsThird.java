package com.tortevio.core;

// Resource ids of the core module.
public final class CoreResourceIdsThird {

    /**
     * Both ids are compile-time constants that are inlined into callers at build time.
     */
    public static final int firstResourceId = 2131951620;

    public static final int secondResourceId = 2131951623;
}
