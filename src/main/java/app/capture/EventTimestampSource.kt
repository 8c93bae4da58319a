/*
 * Supplies a key-value pair whose value is the recorder's last event time as text, read while
 * holding the recorder's lock.
 */
package app.capture

class EventTimestampSource(
    private val eventsToBatchProcessor: EventRecorder
) : TimestampProvider {
    override val eventTimestampPair: Pair<String, String>
        get() {
            val timestamp = synchronized(eventsToBatchProcessor) {
                eventsToBatchProcessor.lastEventTime
            }.toString()
            return "let" to timestamp
        }
}
