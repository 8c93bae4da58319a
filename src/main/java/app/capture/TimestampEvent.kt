/*
 * An event holding a start time and a timestamp. toProto writes the start time as uptime and the
 * timestamp as timestamp into a ScreenEventProto inside a new ProtoEvent.
 */
package app.capture

class TimestampEvent(startTime: Long, private val timestamp: Long) : BaseSrEvent() {
    init {
        setStartTime(startTime)
    }

    override fun toProto(): ProtoEvent {
        val builder2: ProtoEvent.Builder = ProtoFactory.newEventBuilder("newBuilder()", "builder")
        val screenEventProtoBuilder: ScreenEventProto.Builder = ScreenEventProto.newBuilder()
        screenEventProtoBuilder.setUptime(getStartTime())
        screenEventProtoBuilder.setTimestamp(timestamp)
        val build: ScreenEventProto = screenEventProtoBuilder.build()
        builder2.setScreen(build)
        return builder2.build() as ProtoEvent
    }

    override fun toString(): String {
        // Builds a fresh proto on every call.
        return toProto().toString()
    }
}
