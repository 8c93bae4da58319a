/*
 * Declares a monitoring agent's contract: read-only config, status, session id, a nullable error
 * count and tags; calls that send crash bytes, record network events and crashes, and set a user
 * id; and registration of Listeners, which receive a key string.
 */
package monitoring.api

import app.monitoring.model.Crash
import app.monitoring.model.NetworkEventData
import app.monitoring.model.ProjectConfiguration
import monitoring.tracking.ScreenViewTracker

interface MonitoringAgent {
    val config: ScreenViewTracker
    val status: ProjectConfiguration
    val sessionId: String
    val errorCount: Int?
    val tags: List<String>

    fun sendCrashData(crashData: ByteArray)

    fun recordNetworkEvent(networkEvent: NetworkEventData)

    fun recordNetworkEvent2(networkEvent: NetworkEventData)

    fun recordCrash(crash: Crash)

    fun recordCrashReport(crash: Crash)

    fun setUserId(message: String)

    fun addListener(listener: Listener)

    interface Listener {
        fun onKeyChanged(key: String)
    }
}
