/*
 * Turns a JavaScript error event into a protobuf event message. It sets the base event's timestamp
 * from the event and fills missing text fields with empty strings.
 */
package app.capture

data class JsErrorSrEvent(val event: JavascriptErrorEvent) : BaseSrEvent() {

    init {
        timestamp = event.eventTimestamp
    }

    override fun build(): ProtoEvent {
        val eventBuilder = ProtoEvent.newBuilder()
        val jsErrorBuilder = JsErrorMessage.newBuilder().apply {
            message = event.message ?: ""
            source = event.source ?: ""
            stackTrace = event.stackTrace ?: ""
            // Missing line and column numbers become 0, so a real 0 cannot be told apart from an
            // absent value.
            lineNumber = event.lineNumber ?: 0
            columnNumber = event.columnNumber ?: 0
            errorType = event.errorType ?: ""
            timestamp = event.timestamp ?: 0L
            sequence = event.index
        }
        eventBuilder.jsErrorMessage = jsErrorBuilder.build()
        return eventBuilder.build()
    }

}
