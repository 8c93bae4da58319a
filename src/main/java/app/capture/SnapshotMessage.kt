/*
 * Event that carries only the timestamp given at construction and emits it as a title event inside
 * a proto event.
 */
package app.capture

internal class SnapshotMessage(unixTimestampMs: Long) : BaseSrEvent() {

    init {
        setTimestamp(unixTimestampMs)
    }

    override fun toProto(): ProtoEvent {
        val builder = ProtoFactory.newEventBuilder("newBuilder()", "builder")
        val titleEvent = TitleEvent.newBuilder().setUnixTimestampMs(getTimestamp()).build()

        return builder.setTitle(titleEvent).build()
    }

    override fun toString(): String {
        // Builds a new proto on every call, so printing pays the full conversion cost each time.
        return toProto().toString()
    }
}
