package com.tortevio.core.repositories.store.data

/**
 * @property DRIVE getting the drive for each store mode type
 * @property HYPER getting the hyper for each store mode type
 * @property HOME_LIVERY getting the home livery for each store mode type
 */
enum class StoreModeType {
    /**
     * Unlike StoreType, this enum has no UNKNOWN entry.
     */
    DRIVE, HYPER, HOME_LIVERY
}
