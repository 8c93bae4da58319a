/*
 * Categories of feature groups. The names match FeatureType except that DESCRIPTION is missing,
 * and FeatureGroup stores the constant name in parcels, so renaming a constant stops older parcels
 * from being read.
 */
package com.tortevio.core.repositories.search.data.feature.group

enum class FeatureGroupType {
    ENRICHMENT,
    MAIN,
    SECONDARY,
    BANNERS,

    NUTRITIONAL_100G,
    NUTRITIONAL_RDA,

    PACKAGING,
    UNIT,
    QUANTITY,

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
    ALLERGENS,
    PRESERVATION,

    PRIMARY_PICTOGRAMS,
    SECONDARY_PICTOGRAMS,
    MISCELLANEOUS_PICTOGRAMS,

    BANNERS_MESSAGES,

    UNKNOWN
}
