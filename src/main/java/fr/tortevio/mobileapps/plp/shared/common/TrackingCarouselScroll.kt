/*
 * Serializable pair of optional beacon strings for left and right carousel scrolls, plus query
 * fragments to append.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

@Serializable
data class TrackingCarouselScroll(
    val scrollLeftBeacon: String?,
    val scrollRightBeacon: String?
){
    /**
     * Each constant starts with & so it can be appended to an existing query string.
     */
    companion object {
        const val TRACKING_ACT_PARAM_LEFT = "&act=nav-prev"
        const val TRACKING_ACT_PARAM_RIGHT = "&act=nav-next"
        const val TRACKING_CLICK_ZONE = "&click_zone=format"
    }
}
