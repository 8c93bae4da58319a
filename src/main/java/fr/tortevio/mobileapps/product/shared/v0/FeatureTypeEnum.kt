/*
 * Closed set of product feature categories, read and written as their constant names through
 * FeatureTypeSerializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Constant names are the exact strings on the wire, so renaming any constant changes which input
 * decodes.
 */
@Serializable(FeatureTypeSerializer::class)
enum class FeatureTypeEnum {
    UNKNOWN,
    PACKAGING,
    UNIT,
    QUANTITY,
    ALLERGENS,
    ENRICHMENT,
    BANNERS_MESSAGES,
    PRIMARY_PICTOGRAMS,
    MISCELLANEOUS_PICTOGRAMS,
    REPAIRABILITY_INDEX,
    ENERGY_CLASS,
    DESCRIPTION,
    MAIN,
    SECONDARY,
    BANNERS,
    NUTRITIONAL_100G,
    NUTRITIONAL_RDA,
    USAGE,
    SUPPLIER_ADRESS,
    ACCOMPANIMENT,
    NUTRISCORE,
    WARNING,
    COMPOSITION,
    PRODUCT_ORIGIN,
    SUPPLIER_NAME,
    SUPPLIER_CITY,
    TECHNICAL,
    PRESERVATION,
    SECONDARY_PICTOGRAMS,
}
