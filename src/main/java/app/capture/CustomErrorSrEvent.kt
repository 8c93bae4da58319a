/*
 * Turns a custom error event into a protobuf event message. It copies the event's time into the
 * base event's timestamp, and fills missing name, message or time with empty text or zero.
 */
package app.capture

data class CustomErrorSrEvent(val event: CustomErrorEvent) : BaseSrEvent() {

    init {
        timestamp = event.eventTimestamp
    }

    override fun build(): ProtoEvent {
        val eventBuilder = ProtoEvent.newBuilder()
        val customErrorBuilder = CustomErrorMessage.newBuilder().apply {
            name = event.name ?: ""
            message = event.message ?: ""
            timestamp = event.timestamp ?: 0L
            putAllCustomAttributes(event.customAttributes)
            sequence = event.index
        }
        eventBuilder.customErrorMessage = customErrorBuilder.build()
        return eventBuilder.build()
    }
}
