/*
 * Event carrying only a timestamp; toProto builds a fresh event whose payload holds that
 * timestamp, and toString prints that proto.
 */
package app.capture

class ProtoEventWrapper(timestamp: Long) : BaseSrEvent() {
    init {
        setTimestamp(timestamp)
    }

    override fun toString(): String = toProto().toString()

    override fun toProto(): ProtoEvent {
        val sb = ProtoFactory.newEventBuilder("newBuilder()", "builder")
        val payload = EventPayloadMessage.newBuilder()
        val pw = getTimestamp()
        payload.setTimestamp((pw))
        sb.setEventPayload(payload.build() as EventPayloadMessage)
        return sb.build() as ProtoEvent
    }
}
