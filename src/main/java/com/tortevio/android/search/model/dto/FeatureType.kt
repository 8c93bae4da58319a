/*
 * Enumerates the kinds of feature group that FeatureGroupDTO.type can hold.
 */
package com.tortevio.android.search.model.dto

/**
 * Ordinals follow declaration order, so inserting a constant shifts every later ordinal.
 */
enum class FeatureType {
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
    SECONDARY_PICTOGRAMS
}
