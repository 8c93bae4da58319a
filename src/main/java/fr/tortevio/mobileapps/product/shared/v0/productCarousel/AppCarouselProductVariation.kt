package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

/**
 * A carousel product variation
 *
 * @see fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppCarouselVariationSerializer
 *
 * [AppCarouselProductVariation.Color] = [fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppCarouselProductVariation.Color.TYPE]
 * [AppCarouselProductVariation.Size] = [fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppCarouselProductVariation.Size.TYPE]
 */
@Serializable(with = AppCarouselVariationSerializer::class)
sealed class AppCarouselProductVariation {
    /**
     * Subclass discriminator; it carries the value of the subclass's TYPE constant, which
     * identifies the variation kind.
     */
    abstract val type: String

    /**
     * [type] = [Color.TYPE]
     *
     * @property title Color title
     * @property count Product count flagged with this color
     * @property ids Products id flagged with this color
     */

    @Serializable
    data class Color(
        override val type: String = TYPE,
        val title: String,
        val count: Int,
        val ids: List<String>,
    ) : AppCarouselProductVariation() {
        companion object {
            /**
             * Default for type, so a Color built in code needs no type argument; changing this
             * string changes the discriminator.
             */
            const val TYPE = "COLOR"
        }
    }

    /**
     * [type] = [Size.TYPE]
     *
     * @property title Size title
     * @property count Product count flagged with this size
     * @property ids Products id flagged with this size
     */
    @Serializable
    data class Size(
        override val type: String = TYPE,
        val title: String,
        val count: Int,
        val ids: List<String>,
    ) : AppCarouselProductVariation() {
        companion object {
            /**
             * Same rule as Color.TYPE; keep it distinct from COLOR so the two variations stay
             * distinguishable.
             */
            const val TYPE = "SIZE"
        }
    }

}
