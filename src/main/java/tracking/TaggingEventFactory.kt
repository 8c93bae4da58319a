package tracking

interface TaggingEventFactory {

    /**
     * Must return an event; pageType and pageSubType cannot be null, other fields may be.
     */
    fun create(): TaggingEvent

}
