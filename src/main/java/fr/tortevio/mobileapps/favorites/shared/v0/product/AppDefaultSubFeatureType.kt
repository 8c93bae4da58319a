/*
 * Enumerates the two default sub-feature kinds: repairability index and energy class.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

enum class AppDefaultSubFeatureType {
    REPAIRABILITY_INDEX,
    ENERGY_CLASS
}
