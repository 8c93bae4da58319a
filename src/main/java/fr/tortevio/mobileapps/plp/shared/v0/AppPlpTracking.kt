/*
 * Models product-listing tracking data as a closed set of variants, each with offer ids, a type
 * tag and its own nullable beacon or id fields, all encoded through one custom serializer.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.Serializable

/**
 * The base type is serialized by AppPlpTrackingSerializer rather than the generated polymorphic
 * serializer.
 */
@Serializable(with = AppPlpTrackingSerializer::class)
sealed class AppPlpTracking {
    abstract val offerIds: List<String>
    abstract val type: PlpTrackingType

    @Serializable
    data class Criteo(
        override val offerIds: List<String> = emptyList(),
        override val type: PlpTrackingType = PlpTrackingType.CRITEO,
        val onViewBeacon: String?,
        val onClickBeacon: String?,
        val onLoadBeacon: String?,
        val onBasketChangeBeacon: String?,
        val onWishlistBeacon: String?,
    ) : AppPlpTracking()

    @Serializable
    data class Default(
        override val offerIds: List<String> = emptyList(),
        override val type: PlpTrackingType = PlpTrackingType.DEFAULT
    ) : AppPlpTracking()

    @Serializable
    data class T2S(
        override val offerIds: List<String> = emptyList(),
        override val type: PlpTrackingType = PlpTrackingType.T2S,
        val trackingId: String?,
    ) : AppPlpTracking()
}
