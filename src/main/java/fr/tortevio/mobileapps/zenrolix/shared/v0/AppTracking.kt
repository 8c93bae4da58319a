/*
 * Models offer tracking data as a sealed hierarchy of three variants, each with a type that
 * defaults to its matching TrackingType, and serializes the hierarchy through
 * AppPlpTrackingSerializer.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = AppPlpTrackingSerializer::class)
sealed class AppTracking {
    abstract val offerIds: List<String>
    abstract val type: TrackingType

    @Serializable
    data class T2S(override val offerIds: List<String> = listOf(), override val type: TrackingType = TrackingType.T2S, val trackingId: String?): AppTracking()
    @Serializable
    data class Criteo(override val offerIds: List<String> = listOf(), override val type: TrackingType = TrackingType.CRITEO, val onViewBeacon: String?, val onClickBeacon: String?, val onLoadBeacon: String?, val onBasketChangeBeacon: String?, val onWishlistBeacon: String?): AppTracking()
    @Serializable
    data class Default(override val offerIds: List<String> = listOf(), override val type: TrackingType = TrackingType.DEFAULT): AppTracking()
}
