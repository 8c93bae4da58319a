/*
 * Models a component's tracking as a sealed hierarchy: Default has only offer ids, and
 * ComponentTracking splits into video, picture and product variants. The scroll accessors read
 * scroll beacons without matching on the variant, and takeViewBeacon gives out the view beacon at
 * most once per instance.
 */
package com.tortevio.design.state

import app.offer.VideoPlayerTracking

sealed class TrackingState {

    data class Default(val offerIds: List<String>) : TrackingState()

    sealed class ComponentTracking(
        private val campaignId: String?
    ) : TrackingState() {

        data class VideoComponentTracking(
            val onViewBeacon: String?,
            val onLoadBeacon: String?,
            val scrollRightBeacon: String?,
            val scrollLeftBeacon: String?,
            val videoPLayerTracking: VideoPlayerTracking?,
        ) : ComponentTracking(null)

        data class PictureComponentTracking(
            val onViewBeacon: String?,
            val onLoadBeacon: String?,
            val scrollRightBeacon: String?,
            val scrollLeftBeacon: String?,
        ) : ComponentTracking(null)

        data class ProductTracking(
            val offerIds: List<String>,
            val onViewBeacon: String?,
            val onLoadBeacon: String?,
            val clickAddToCartBeacon: String?,
            val clickDetailPageBeacon: String?,
        ) : ComponentTracking(null)

        /**
         * ProductTracking has no scroll beacons, so it yields null.
         */
        fun scrollLeftBeacon() = when (this) {
            is VideoComponentTracking -> this.scrollLeftBeacon
            is PictureComponentTracking -> this.scrollLeftBeacon
            else -> null
        }

        fun scrollRightBeacon() = when (this) {
            is VideoComponentTracking -> this.scrollRightBeacon
            is PictureComponentTracking -> this.scrollRightBeacon
            else -> null
        }

        // The view beacon is handed out only once; later calls return null.
        private var viewBeaconClaimed = false
        /**
         * Inside takeIf, also returns the flag's old value and then sets it. The first non-null
         * call sees false and keeps the beacon; later calls see true and get null. A null beacon
         * skips takeIf and leaves the flag unset. The flag is not a constructor property, so
         * copy() starts unclaimed.
         */
        fun takeViewBeacon() = when (this) {
            is ProductTracking -> this.onViewBeacon
            is VideoComponentTracking -> this.onViewBeacon
            is PictureComponentTracking -> this.onViewBeacon
        }?.takeIf { !viewBeaconClaimed.also { viewBeaconClaimed = true } }
    }
}
