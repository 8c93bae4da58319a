/*
 * Models a variation as a sealed type with two cases, Color and Size, which share a title, a count
 * and a list of ids. AppPlpVariationSerializer decodes it by reading the type field.
 */
package fr.tortevio.mobileapps.plp.shared.v0.items

import kotlinx.serialization.Serializable

@Serializable(with = AppPlpVariationSerializer::class)
sealed class AppPlpVariation {
    abstract val type: String

    @Serializable
    data class Color(
        override val type: String = TYPE,
        val title: String,
        val count: Int,
        val ids: List<String>,
    ) : AppPlpVariation() {
        companion object {
            const val TYPE = "COLOR"
        }
    }

    @Serializable
    data class Size(
        override val type: String = TYPE,
        val title: String,
        val count: Int,
        val ids: List<String>,
    ) : AppPlpVariation() {
        companion object {
            const val TYPE = "SIZE"
        }
    }
}
