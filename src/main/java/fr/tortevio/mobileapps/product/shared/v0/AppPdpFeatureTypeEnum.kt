/*
 * Enumerates the product-page feature types, with UNKNOWN listed first among the constants.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Because a custom serializer is set, each constant's JSON form is whatever
 * AppPdpFeatureTypeSerializer writes, which may differ from the constant's name.
 */
@Serializable(with = AppPdpFeatureTypeSerializer::class)
public enum class AppPdpFeatureTypeEnum {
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
