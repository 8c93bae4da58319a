/*
 * Serializable pair of nullable beacon URLs for left and right carousel scrolls, plus '&'-prefixed
 * query fragments to tag those events.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpTrackingCarouselScroll(
    val scrollLeftBeacon : String?,
    val scrollRightBeacon : String?
){
    companion object {
        const val TRACKING_CLICK_ZONE = "&click_zone=format"
        const val TRACKING_ACT_PARAM_LEFT = "&act=nav-next"
        const val TRACKING_ACT_PARAM_RIGHT = "&act=nav-prev"
    }
}
