package com.tortevio.core.remoteconfig.data

/**
 * Store override for Shiever
 *
 */
data class StoreOverrideShiever(
        val storeReference : String,
        val storeReferenceOverride : String
)
