package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpNutritionalAttribute(
    val attribute: String? = null,
    val gml: String? = null,
    val percent: String? = null
) {
    companion object {
        /**
         * Keyed by unit code; get returns null for any code not listed, so callers need a
         * fallback.
         */
        val UNITS: Map<String, String> = mapOf(
            "KJO" to "kJ", // = Kilojoule
            "GRM" to "g", // = gram
            "E14" to "kcal", // = Kilocalorie (Kcal) Metric unit for energy (used only for food)
            "MC" to "", // = Microgram
            "MGM" to "", // = Milligram
            "P1" to "%" // = Percent
        )
    }
}
