package com.tortevio.core.repositories.store.data

/**
 * @property DRIVE getting the drive for each store
 * @property HYPER getting the hyper for each store
 * @property SUPER getting the super for each store
 * @property PROXY getting the proxy for each store
 * @property BIO getting the bio for each store
 * @property LOCKERS_ADI getting the locker for each store
 * @property UNKNOWN getting the value unknown for each store
 */
enum class StoreType {
    /**
     * Declaration order fixes each entry's ordinal, and appending new entries keeps existing
     * ordinals unchanged.
     */
    DRIVE, HYPER, SUPER, PROXY, BIO, LOCKERS_ADI, UNKNOWN
}
