/*
 * Models tracking payloads as a closed set of variants that all carry a list of offer ids and a
 * type tag, and routes serialization of the whole hierarchy through BeltalixTrackingSerializer
 * rather than the generated polymorphic handling.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = BeltalixTrackingSerializer::class)
sealed class BeltalixTracking {
    abstract val offerIds: List<String>
    /**
     * Each subclass defaults this to its own constant, so an instance built without an explicit
     * type reports the matching variant.
     */
    abstract val type: BeltalixTrackingType

    @Serializable
    data class Default(
        override val offerIds: List<String> = listOf(),
        override val type: BeltalixTrackingType = BeltalixTrackingType.DEFAULT
    ) : BeltalixTracking()

    @Serializable
    data class T2S(
        override val offerIds: List<String> = listOf(),
        override val type: BeltalixTrackingType = BeltalixTrackingType.T2S,
        val trackingId: String?
    ) : BeltalixTracking()

    /**
     * Only trackingId, onImpBeacon and onVideoBeacon default to null; the other beacons, including
     * onPViewBeacon after them, must be passed explicitly, even as null.
     */
    @Serializable
    data class Kamino(
        override val offerIds: List<String> = listOf(),
        override val type: BeltalixTrackingType = BeltalixTrackingType.KAMINO,
        val onViewBeacon: String?,
        val onClickBeacon: String?,
        val onLoadBeacon: String?,
        val onBasketChangeBeacon: String?,
        val onWishlistBeacon: String?,
        val trackingId: String? = null,
        val onImpBeacon: String? = null,
        val onVideoBeacon: String? = null,
        val onPViewBeacon: String?
    ) : BeltalixTracking()

    @Serializable
    data class Criteo(
        override val offerIds: List<String> = listOf(),
        override val type: BeltalixTrackingType = BeltalixTrackingType.CRITEO,
        val onViewBeacon: String?,
        val onClickBeacon: String?,
        val onLoadBeacon: String?,
        val onBasketChangeBeacon: String?,
        val onWishlistBeacon: String?
    ) : BeltalixTracking()
}
