package com.tortevio.catalog;

// Resource id of the catalog module.
public final class CatalogResourceIdsFirst {

    /**
     * This is a compile-time constant, so callers inline it and must be rebuilt if it changes.
     */
    public static final int resourceId = 2130903040;
}
