/*
 * Names the two default sub-features: repairability index and energy class.
 */
package fr.tortevio.mobileapps.plp.shared.common

enum class AppDefaultSubFeatureType {
    REPAIRABILITY_INDEX, ENERGY_CLASS
}
