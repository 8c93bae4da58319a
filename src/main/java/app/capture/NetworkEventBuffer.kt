/*
 * Buffers network events in a synchronized list and hands them out in batches, each drain removing
 * what it returns.
 */
package app.capture

import java.util.Collections

internal class NetworkEventBuffer : NetworkEventSource {
    val networkEvents = Collections.synchronizedList(mutableListOf<NetworkSrEvent>())

    override fun drainNetworkEvents(): List<BaseSrEvent> {
        // Copying and clearing under one lock keeps events added between the two steps from being
        // lost.
        val events = synchronized(networkEvents) {
            networkEvents.toList().also { networkEvents.clear() }
        }
        return events
    }

    override fun stop() {
        networkEvents.clear()
    }

}
