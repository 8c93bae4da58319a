/*
 * Models the tracking data attached to a product page carousel as one of three variants, each
 * carrying the shown offer ids and a type tag.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

/**
 * The base type is serialized through AppCarouselProductTrackingSerializer rather than the
 * plugin's default handling for sealed classes.
 */
@Serializable(with = AppCarouselProductTrackingSerializer::class)
sealed class AppPdpCarouselTracking {
    abstract val offerIds: List<String>
    /**
     * Each subclass defaults this to its own matching enum constant, but a caller can still pass a
     * different value.
     */
    abstract val type: AppPdpCarouselProductTrackingType

    @Serializable
    data class Default(
        override val offerIds: List<String> = emptyList(),
        override val type: AppPdpCarouselProductTrackingType = AppPdpCarouselProductTrackingType.DEFAULT,
    ) : AppPdpCarouselTracking()

    @Serializable
    data class T2S(
        override val offerIds: List<String> = emptyList(),
        override val type: AppPdpCarouselProductTrackingType = AppPdpCarouselProductTrackingType.T2S,
        val trackingId: String?
    ) : AppPdpCarouselTracking()

    @Serializable
    data class Kamino(
        override val offerIds: List<String> = emptyList(),
        override val type: AppPdpCarouselProductTrackingType = AppPdpCarouselProductTrackingType.KAMINO,
        val impBeacon: String?,
        val viewBeacon: String?,
        val trackingVideo: AppPdpTrackingVideo?,
        val trackingCarouselScroll: AppPdpTrackingCarouselScroll?,
        val trackingProduct: AppPdpTrackingProduct?
    ) : AppPdpCarouselTracking()
}
