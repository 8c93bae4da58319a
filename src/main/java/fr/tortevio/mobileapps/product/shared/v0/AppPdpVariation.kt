/*
 * Represents a product's variation groups as color or size cases, each with a title, a count and a
 * list of ids, serialized through AppVariationSerializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = AppVariationSerializer::class)
sealed class AppPdpVariation {
    /**
     * Each case defaults this to its own TYPE constant, but a caller may pass another value.
     */
    abstract val type: String

    @Serializable
    data class Color(
        override val type: String = TYPE,
        val title: String,
        val count: Int,
        val ids: List<String>
    ) : AppPdpVariation() {
        companion object {
            const val TYPE = "COLOR"
        }
    }

    @Serializable
    data class Size(
        override val type: String = TYPE,
        val title: String,
        val count: Int,
        val ids: List<String>
    ) : AppPdpVariation() {
        companion object {
            const val TYPE = "SIZE"
        }
    }
}
