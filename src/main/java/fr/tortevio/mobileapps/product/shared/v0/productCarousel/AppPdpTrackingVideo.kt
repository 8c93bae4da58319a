/*
 * Holds a video's optional tracking beacon strings for kotlinx.serialization, plus query fragments
 * naming each tracked action.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable
public data class AppPdpTrackingVideo(
    public val stepBeacon: String?,
    public val pauseBeacon: String?,
    public val resumeBeacon: String?,
    public val clickMuteBeacon: String?,
    public val clickUnmuteBeacon: String?,
    public val clickPlayBeacon: String?,
    public val clickPauseBeacon: String?
) {
    /**
     * Each fragment starts with an ampersand, so it is meant to be appended to a URL that already
     * has a query string; nothing in this class appends them.
     */
    public companion object {
        public const val TRACKING_ACT_PARAM_STEP: String = "&act=step"
        public const val TRACKING_ACT_PARAM_PAUSE: String = "&act=pause"
        public const val TRACKING_ACT_PARAM_RESUME: String = "&act=resume"
        public const val TRACKING_ACT_PARAM_MUTE: String = "&act=mute"
        public const val TRACKING_ACT_PARAM_UNMUTE: String = "&act=unmute"
        public const val TRACKING_ACT_PARAM_PLAY: String = "&act=play"
        public const val TRACKING_CLICK_ZONE: String = "&click_zone=video"
        /**
         * Unlike the others, this ends at the equals sign, so a value must follow it.
         */
        public const val TRACKING_ST_COMPLETION: String = "&st="
    }
}
