/*
 * Product variations by size or by colour, each with a title, a count and a list of ids; the
 * sealed hierarchy is serialized through AppArticleVariationSerializer instead of the default
 * sealed-class handling.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = AppArticleVariationSerializer::class)
sealed class AppVariation {
    /**
     * Each subclass defaults this to its own TYPE constant ("SIZE" or "COLOR"), but a caller can
     * still pass another string.
     */
    abstract val type: String

    @Serializable
    data class Size(
        override val type: String = TYPE,
        val title: String,
        val count: Int,
        val ids: List<String>
    ) : AppVariation() {
        companion object {
            const val TYPE = "SIZE"
        }
    }

    @Serializable
    data class Color(
        override val type: String = TYPE,
        val title: String,
        val count: Int,
        val ids: List<String>
    ) : AppVariation() {
        companion object {
            const val TYPE = "COLOR"
        }
    }
}
