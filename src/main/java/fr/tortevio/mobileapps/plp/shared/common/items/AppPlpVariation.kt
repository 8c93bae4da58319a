/*
 * Models a variation as either a colour or a size group with a title, count and ids, decoded from
 * JSON through AppPlpVariationSerializer.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

import kotlinx.serialization.Serializable

@Serializable(AppPlpVariationSerializer::class)
sealed class AppPlpVariation {
    abstract val type: String

    @Serializable
    data class Color(
        override val type: String = "COLOR",
        val title: String,
        val count: Int,
        val ids: List<String>,
    ) : AppPlpVariation() {
        /**
         * The serializer matches the upper-cased JSON type against this constant, so it must stay
         * upper case.
         */
        companion object {
            const val TYPE = "COLOR"
        }
    }

    @Serializable
    data class Size(
        override val type: String = "SIZE",
        val title: String,
        val count: Int,
        val ids: List<String>,
    ) : AppPlpVariation() {
        companion object {
            const val TYPE = "SIZE"
        }
    }
}
