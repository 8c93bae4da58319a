package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

/**
 * Decoded through BeltalixVariationSerializer by the "type" field, so each TYPE constant below must
 * stay equal to its branch there.
 */
@Serializable(with = BeltalixVariationSerializer::class)
sealed class BeltalixVariation {

    abstract val type: String

    @Serializable
    data class Color(
        override val type: String = TYPE,
        val title: String,
        val count: Int,
        val ids: List<String>
    ): BeltalixVariation() {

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
    ): BeltalixVariation() {

        companion object {
            const val TYPE = "SIZE"
        }

    }

}
