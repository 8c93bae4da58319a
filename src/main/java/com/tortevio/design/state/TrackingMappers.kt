/*
 * Converts listing and product-page tracking payloads into the design layer's TrackingState types.
 * The two video mappers copy seven beacon fields into a VideoPlayerTracking, and the two Kamino
 * mappers call them when a video block is present. toTrackingState is the entry point for listing
 * tracking: Kamino payloads go through the component mapper, and any other payload becomes a
 * Default holding only its offer ids.
 */
package com.tortevio.design.state

import com.tortevio.design.state.TrackingState.ComponentTracking
import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import fr.tortevio.mobileapps.plp.shared.common.TrackingVideo
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselTracking
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpTrackingVideo
import app.offer.VideoPlayerTracking

/**
 * Copies each field into the field of the same name; the product-page version below has the same
 * shape.
 */
fun TrackingVideo.toVideoPlayerTracking() = VideoPlayerTracking(
    stepBeacon = this.stepBeacon,
    pauseBeacon = this.pauseBeacon,
    resumeBeacon = this.resumeBeacon,
    clickMuteBeacon = this.clickMuteBeacon,
    clickUnmuteBeacon = this.clickUnmuteBeacon,
    clickPlayBeacon = this.clickPlayBeacon,
    clickPauseBeacon = this.clickPauseBeacon
)

fun AppPdpTrackingVideo.toVideoPlayerTracking() = VideoPlayerTracking(
    stepBeacon = this.stepBeacon,
    pauseBeacon = this.pauseBeacon,
    resumeBeacon = this.resumeBeacon,
    clickMuteBeacon = this.clickMuteBeacon,
    clickUnmuteBeacon = this.clickUnmuteBeacon,
    clickPlayBeacon = this.clickPlayBeacon,
    clickPauseBeacon = this.clickPauseBeacon
)

/**
 * The variant is chosen by priority: video first, then carousel scroll, then ProductTracking. For
 * example, video set with scroll null gives a VideoComponentTracking whose two scroll beacons are
 * both null.
 */
fun AppPlpTracking.Kamino.toComponentTracking() = when {
    trackingVideo != null -> ComponentTracking.VideoComponentTracking(
        onViewBeacon = viewBeacon,
        onLoadBeacon = impBeacon,
        scrollRightBeacon = trackingCarouselScroll?.scrollRightBeacon,
        scrollLeftBeacon = trackingCarouselScroll?.scrollLeftBeacon,
        videoPLayerTracking = trackingVideo?.toVideoPlayerTracking(),
    )

    // Reached only when there is no video, so a picture result never carries a video tracker.
    trackingCarouselScroll != null -> ComponentTracking.PictureComponentTracking(
        onViewBeacon = viewBeacon,
        onLoadBeacon = impBeacon,
        scrollRightBeacon = trackingCarouselScroll?.scrollRightBeacon,
        scrollLeftBeacon = trackingCarouselScroll?.scrollLeftBeacon,
    )

    else -> ComponentTracking.ProductTracking(
        offerIds = offerIds,
        onViewBeacon = viewBeacon,
        onLoadBeacon = impBeacon,
        clickAddToCartBeacon = trackingProduct?.clickAddToCartBeacon,
        clickDetailPageBeacon = trackingProduct?.clickProductDetailBeacon,
    )
}

/**
 * Mirrors the listing mapper branch for branch; in the ProductTracking fallback, a missing
 * trackingProduct leaves both click beacons null.
 */
fun AppPdpCarouselTracking.Kamino.toComponentTracking() = when {
    trackingVideo != null -> ComponentTracking.VideoComponentTracking(
        onViewBeacon = viewBeacon,
        onLoadBeacon = impBeacon,
        scrollRightBeacon = trackingCarouselScroll?.scrollRightBeacon,
        scrollLeftBeacon = trackingCarouselScroll?.scrollLeftBeacon,
        videoPLayerTracking = trackingVideo?.toVideoPlayerTracking(),
    )

    trackingCarouselScroll != null -> ComponentTracking.PictureComponentTracking(
        onViewBeacon = viewBeacon,
        onLoadBeacon = impBeacon,
        scrollRightBeacon = trackingCarouselScroll?.scrollRightBeacon,
        scrollLeftBeacon = trackingCarouselScroll?.scrollLeftBeacon,
    )

    else -> ComponentTracking.ProductTracking(
        offerIds = offerIds,
        onViewBeacon = viewBeacon,
        onLoadBeacon = impBeacon,
        clickAddToCartBeacon = trackingProduct?.clickAddToCartBeacon,
        clickDetailPageBeacon = trackingProduct?.clickProductDetailBeacon,
    )
}

/**
 * Non-Kamino payloads keep no beacons, only their offerIds.
 */
fun AppPlpTracking.toTrackingState() = when (this) {
    is AppPlpTracking.Kamino -> this.toComponentTracking()
    else -> TrackingState.Default(this.offerIds)
}
