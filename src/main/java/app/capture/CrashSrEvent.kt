/*
 * Holds one crash record and turns it into a ProtoEvent whose crash message carries the timestamp,
 * crash id, relative time and error source.
 */
package app.capture

internal data class CrashSrEvent(val currentTimestamp: Long, val crashId: Long, val relativeTime: Long, val errorSource: String) :
    BaseSrEvent() {
    init {
        updateTimestamp(currentTimestamp)
    }

    override fun toProto(): ProtoEvent {
        val protoEvent = ProtoEvent.newBuilder()
        val event =
            CrashSrEventMessage.newBuilder()
                .setTimestamp(timestamp())
                .setCrashId(crashId)
                .setRelativeTime(relativeTime)
                .setErrorSource(errorSource)
                .build()
        protoEvent.setCrash(event)
        return protoEvent.build()
    }
}
