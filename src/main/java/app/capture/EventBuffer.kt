package app.capture

import java.util.Collections

class EventBuffer : NewEventListener, EventProvider {
    /**
     * Each add and clear takes the list's lock; a drain holds it across its copy and clear.
     */
    val events: MutableList<CustomErrorSrEvent> = Collections.synchronizedList(mutableListOf())

    override fun drainEvents(): List<BaseMessage> {
        // The copy is returned, so the clear below does not empty it.
        synchronized(events) {
            val eventsToSend = events.toList()
            events.clear()
            return eventsToSend
        }
    }

    override fun stop() {
        events.clear()
    }

    override fun addEvent(newEvent: CustomErrorSrEvent) {
        events.add(newEvent)
    }
}
