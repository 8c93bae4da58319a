package com.tortevio.core.navigation.data

/**
 * Type of store mode which available.
 */
enum class StoreLocatorMode {
    GROCERY,

    STORE,

    STORE_PHOCEIS
}
