/*
 * Declares a sink that exposes enabled and started flags and accepts network events.
 */
package monitoring.api

import app.monitoring.model.NetworkEventData

internal interface EventSink {
    val isEnabled: Boolean

    val isStarted: Boolean

    fun sendEvent(event: NetworkEventData)
}
