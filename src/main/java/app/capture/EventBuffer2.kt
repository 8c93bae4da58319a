/*
 * Buffers JsErrorSrEvent items from addEvent and hands them all out through drainEvents, which
 * copies and clears them under the list's own lock so no add lands between the two steps.
 */
package app.capture

import java.util.Collections

internal class EventBuffer2 : EventSource, EventSink {
  private val events: MutableList<JsErrorSrEvent> =
    Collections.synchronizedList(mutableListOf())

  override fun drainEvents(): List<BaseMessage> {
    return synchronized(events) {
      events.toList().also { events.clear() }
    }
  }

  override fun stop() {
    events.clear()
  }

  override fun addEvent(item: JsErrorSrEvent) {
    events.add(item)
  }
}
