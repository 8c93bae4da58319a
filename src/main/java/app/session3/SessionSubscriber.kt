/*
 * Contract for a component that is told about each session by its id, exposing a type and an
 * enabled flag.
 */
package app.session3

interface SessionSubscriber {

    enum class SessionSubscriberType {
        CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI
    }

    data class SessionDetails(val sessionId: String)

    val isEnabled: Boolean
    val type: SessionSubscriberType

    fun notifySession(sessionDetails: SessionDetails)

}
