/*
 * Serializable nutrition entry; attribute, gml and percent each default to null, so decoding
 * tolerates omitting any.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppNutritionalAttribute(
    val attribute: String?=null,
    val gml: String?=null,
    val percent: String?=null
){
    /**
     * Read-only map: get on an unlisted code yields null.
     */
    companion object{
        // Unit codes mapped to their display symbols
        val UNITS = mapOf(
            "KJO" to "kJ",
            "GRM" to "g",
            "E14" to "kcal",
            "MC" to "",
            "MGM" to "",
            "P1" to "%"
        )
    }
}
