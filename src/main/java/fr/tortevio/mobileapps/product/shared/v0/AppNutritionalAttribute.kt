package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * The [AppNutritionalAttribute] data class represents a nutritional attribute for a product.
 *
 * @property attribute The code of the nutritional attribute.
 * @property gml The value of the nutritional attribute.
 * @property percent The percentage of the nutritional attribute.
 */
@Serializable
data class AppNutritionalAttribute(
    /**
     * The code of the nutritional attribute.
     */
    val attribute: String? = null,
    /**
     * The value of the nutritional attribute.
     */
    val gml: String? = null,
    /**
     * The percentage of the nutritional attribute.
     */
    val percent: String? = null
) {
    /**
     * UNITS is keyed by unit code; a code absent from the map yields null from a lookup, so
     * callers need a fallback for unlisted codes.
     */
    companion object {
        /**
         * A map of unit codes to their displayed unit symbols.
         */
        val UNITS = mapOf(
            "KJO" to "kJ", // Kilojoule.
            "GRM" to "g", // Gram.
            "E14" to "kcal", // Kilocalorie.
            "MC" to "",
            "MGM" to "",
            "P1" to "%" // Percent.
        )
    }
}
