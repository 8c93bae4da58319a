package app.offer

data class VideoPlayerTracking(
    val stepBeacon: String?,
    val pauseBeacon: String?,
    val resumeBeacon: String?,
    val clickMuteBeacon: String?,
    val clickUnmuteBeacon: String?,
    val clickPlayBeacon: String?,
    val clickPauseBeacon: String?
) {
    /**
     * Not a constructor property, so equals, hashCode and copy ignore it; a copy starts with no
     * seen steps.
     */
    private val seenSteps = mutableListOf<Int>()

    // Records the step if it is new; returns true only when the step had already been seen.
    fun addStepIfNew(stepValue: Int): Boolean =
        if (stepValue !in seenSteps) {
            seenSteps.add(stepValue)
            false
        } else {
            true
        }
}
