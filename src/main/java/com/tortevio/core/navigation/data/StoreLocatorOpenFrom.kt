package com.tortevio.core.navigation.data

/**
 * Enum to indicate screen from to call store locator.
 */
enum class StoreLocatorOpenFrom {
    HOME,
    STORE_MODE
}
