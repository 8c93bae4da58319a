/*
 * Models carousel product tracking as a sealed hierarchy of three variants, each carrying offer
 * ids and a type tag; the base type is serialized through a custom serializer, while each variant
 * keeps its own generated one.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable(with = AppCarouselProductTrackingSerializer::class)
sealed class AppCarouselProductTracking {

    /**
     * Every variant defaults this to its own matching constant, though a caller building one may
     * pass another.
     */
    abstract val type: CarouselProductTrackingType
    abstract val offerIds: List<String>

    /**
     * The nullable beacons have no defaults, so building this variant in code must name each one,
     * even if only as null.
     */
    @Serializable
    data class Criteo(
        override val offerIds: List<String> = emptyList(),
        override val type: CarouselProductTrackingType = CarouselProductTrackingType.CRITEO,
        val onViewBeacon: String?,
        val onClickBeacon: String?,
        val onLoadBeacon: String?,
        val onBasketChangeBeacon: String?,
        val onWishlistBeacon: String?
    ) : AppCarouselProductTracking()

    @Serializable
    data class Default(
        override val offerIds: List<String> = emptyList(),
        override val type: CarouselProductTrackingType = CarouselProductTrackingType.DEFAULT
    ) : AppCarouselProductTracking()

    @Serializable
    data class T2S(
        override val offerIds: List<String> = emptyList(),
        override val type: CarouselProductTrackingType = CarouselProductTrackingType.T2S,
        val trackingId: String?,
    ) : AppCarouselProductTracking()
}
