/*
 * Models the tracking data attached to a product listing as a sealed hierarchy with three
 * variants, each carrying offer ids and a tracking type, with beacon and tracking fields on Kamino
 * and a tracking id on T2S.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

@Serializable(with = AppPlpTrackingSerializer::class)
sealed class AppPlpTracking {
    abstract val offerIds: List<String>
    /**
     * Each variant defaults this to its own matching type, but callers can pass any value, so it
     * need not agree with the subclass.
     */
    abstract val type: PlpTrackingType

    @Serializable
    data class Kamino(
        override val offerIds: List<String> = listOf(),
        override val type: PlpTrackingType = PlpTrackingType.KAMINO,
        val impBeacon: String?,
        val viewBeacon: String?,
        val trackingVideo: TrackingVideo?,
        val trackingCarouselScroll: TrackingCarouselScroll?,
        val trackingProduct: TrackingProduct?
    ) : AppPlpTracking() {
        companion object {
            const val TRACKING_VIEW_ST_COMPLETION = "&st=0"
        }
    }

    @Serializable
    data class T2S(
        override val offerIds: List<String> = listOf(),
        override val type: PlpTrackingType = PlpTrackingType.T2S,
        val trackingId: String?
    ) : AppPlpTracking()

    @Serializable
    data class Default(
        override val offerIds: List<String> = listOf(),
        override val type: PlpTrackingType = PlpTrackingType.DEFAULT
    ) : AppPlpTracking()
}
