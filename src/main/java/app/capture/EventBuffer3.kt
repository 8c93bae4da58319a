/*
 * Thread-safe buffer that holds web view asset payloads until drained. drainEvents returns a copy
 * of the list and empties it under the same lock.
 */
package app.capture

class EventBuffer3 : EventQueue.Source, Stoppable {
    private val events: MutableList<WebViewAssetsPayload> = mutableListOf()

    @Synchronized
    override fun addEvent(newEvent: WebViewAssetsPayload) {
        events.add(newEvent)
    }

    @Synchronized
    override fun drainEvents(): List<BaseSrEvent> {
        val drainedEvents = events.toList()
        events.clear()
        return drainedEvents
    }

    override fun stop() {
    }
}
