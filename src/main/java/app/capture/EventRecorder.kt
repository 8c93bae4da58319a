/*
 * Collects session replay events into one encoder, then serializes them into a record for a URL.
 * All three methods lock the same instance, so adding, building and resetting never interleave.
 * reset swaps in a fresh encoder and clears the latest event time.
 */
package app.capture

import app.encoding.PayloadWriter

internal class EventRecorder(
    val sessionId: Int,
    val position: SrPosition,
) {
    var encoder: PayloadEncoder = PayloadEncoder(position)
    var lastEventTime = 0L

    @Synchronized
    fun buildRecord(url: String): BatchContainer {
        val bytes = PayloadWriter.write(encoder.buildPayload(), encoder.outputStream)
        val event = BatchContainer(url, bytes)
        // Once the record is built, the stream is cleared so the next build writes into it from
        // the start. The payload builder is left as it is.
        encoder.outputStream.reset()
        return event
    }

    @Synchronized
    fun reset() {
        encoder = PayloadEncoder(position)
        lastEventTime = 0L
    }

    @Synchronized
    fun addEvents(srEvents: List<BaseSrEvent>) {
        srEvents.forEach { srEvent ->
            val proto = srEvent.toProto()
            encoder.payloadBuilder.addEvent(proto)
            // Tracks the running serialized size of all added events.
            encoder.payloadSize += proto.toByteArray().size
            // Keeps the largest timestamp seen. For example, timestamps 5, 3 and 9 leave 9.
            srEvent
                .timestamp
                .takeIf { it > lastEventTime }
                ?.let { lastEventTime = srEvent.timestamp }
        }
    }
}
