/*
 * Models a variation as a sealed type with a color variant and a size variant, each carrying a
 * title, a count and a list of ids.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import kotlinx.serialization.Serializable

@Serializable(with = AppPlpVariationSerializer::class)
sealed class AppVariation {
    /**
     * Each subclass defaults this to its own TYPE constant, but a caller can pass any string.
     */
    abstract val type: String

    @Serializable
    data class Color(override val type: String = TYPE, val title: String, val count: Int, val ids: List<String>) : AppVariation() {
        companion object {
            const val TYPE = "COLOR"
        }
    }

    @Serializable
    data class Size(override val type: String = TYPE, val title: String, val count: Int, val ids: List<String>) : AppVariation() {
        companion object {
            const val TYPE = "SIZE"
        }
    }
}
