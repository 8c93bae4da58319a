/*
 * Defines two fixed sub-feature type constants that carry no data or behavior.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

enum class VoucherDefaultSubFeatureType {
    REPAIRABILITY_INDEX,
    ENERGY_CLASS
}
