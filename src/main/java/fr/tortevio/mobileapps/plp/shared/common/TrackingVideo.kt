/*
 * Serializable holder for seven nullable video beacon strings, with query fragments naming each
 * video action and the click zone.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

@Serializable
data class TrackingVideo(
  val stepBeacon: String?,
  val pauseBeacon: String?,
  val resumeBeacon: String?,
  val clickMuteBeacon: String?,
  val clickUnmuteBeacon: String?,
  val clickPlayBeacon: String?,
  val clickPauseBeacon: String?
) {
  companion object {
    /**
     * Ends at "=" with no value, so a completion value has to be written right after it.
     */
    const val TRACKING_ST_COMPLETION = "&st="
    const val TRACKING_ACT_PARAM_STEP = "&act=step"
    const val TRACKING_ACT_PARAM_PLAY = "&act=play"
    const val TRACKING_ACT_PARAM_RESUME = "&act=resume"
    const val TRACKING_ACT_PARAM_PAUSE = "&act=pause"
    const val TRACKING_ACT_PARAM_MUTE = "&act=mute"
    const val TRACKING_ACT_PARAM_UNMUTE = "&act=unmute"
    const val TRACKING_CLICK_ZONE = "&click_zone=video"
  }
}
