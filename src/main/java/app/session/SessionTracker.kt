/*
 * Contract for session and screen identifiers, sending tracking urls and managing rating and
 * feedback prompt counters.
 */
package app.session

interface SessionTracker {

    val sessionId: String
    val sessionStartTime: Long
    val screenId: String
    val screenStartTime: Long
    val merchantId: String

    fun updateRatingCounter()
    fun sendTracking(url: String?)
    fun restartScreen()
    fun isRatingEligible(): Boolean
    fun disableRatingPrompt()
    fun updateRatingPrompt()
    fun updateFeedbackPrompt()
}
