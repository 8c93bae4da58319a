/*
 * Turns a captured gesture result into a protobuf event. The result's type selects a tap, scroll,
 * swipe or empty action event, and each of these is stamped with this event's id and an offset
 * read from the optional session clock. Unknown types yield a default ProtoEvent. Equality,
 * hashing and toString all go through toProto, so their output depends on whether sessionClock is
 * set and on its elapsed time at the moment of the call.
 */
package app.capture

internal class ProtoEventProvider(
    timestamp: Long,
    private val result: CaptureResult
) : BaseSrEvent() {

    /**
     * Set after construction; while it is null, every offset written is 0.
     */
    var sessionClock: SessionClock? = null

    init {
        // Passes the constructor's timestamp to the base event; the proto offsets come from
        // sessionClock instead.
        setTimestamp(timestamp)
    }

    override fun toProto(): ProtoEvent {
        return when (this.result.type) {
            // Type 6 builds a tap whose size is the result's width and height converted with
            // toInt.
            6 -> {
                ProtoEvent.newBuilder()
                    .setActionEvent(
                        ActionEvent.newBuilder()
                            .setTimestampOffset(sessionClock?.elapsedTime() ?: 0)
                            .setId(getId())
                            .setTapBase(
                                ActionEvent.TapBase.newBuilder()
                                    .setWidth(result.width.toInt())
                                    .setHeight(result.height.toInt())
                                    .build()
                            )
                            .build()
                    )
                    .build()
            }

            // Type 9 builds a scroll event whose direction follows the mapping described below.
            9 -> {
                ProtoEvent.newBuilder()
                    .setActionEvent(
                        ActionEvent.newBuilder()
                            .setId(getId())
                            .setTimestampOffset(sessionClock?.elapsedTime() ?: 0)
                            .setScrollEvent(
                                ActionEvent.ScrollEvent.newBuilder()
                                    .setDirectionValue(
                                        when (result.direction) {
                                            // Direction codes 1 to 4 map to up, down, left and
                                            // right; any other value is passed as its raw number.
                                            1 -> ActionEvent.Direction.DIRECTION_UP
                                            2 -> ActionEvent.Direction.DIRECTION_DOWN
                                            3 -> ActionEvent.Direction.DIRECTION_LEFT
                                            4 -> ActionEvent.Direction.DIRECTION_RIGHT
                                            else -> null
                                        }?.number ?: result.direction
                                    )
                                    .build()
                            )
                            .build()
                    )
                    .build()
            }

            // Type 10 builds a swipe and maps direction exactly as the scroll case does.
            10 -> {
                ProtoEvent.newBuilder()
                    .setActionEvent(
                        ActionEvent.newBuilder()
                            .setId(getId())
                            .setTimestampOffset(sessionClock?.elapsedTime() ?: 0)
                            .setSwipeEvent(
                                ActionEvent.SwipeEvent.newBuilder()
                                    .setDirectionValue(
                                        when (result.direction) {
                                            1 -> ActionEvent.Direction.DIRECTION_UP
                                            2 -> ActionEvent.Direction.DIRECTION_DOWN
                                            3 -> ActionEvent.Direction.DIRECTION_LEFT
                                            4 -> ActionEvent.Direction.DIRECTION_RIGHT
                                            else -> null
                                        }?.number ?: result.direction
                                    )
                                    .build()
                            )
                            .build()
                    )
                    .build()
            }

            // Type 8 builds an action event that carries only the id, the offset and an empty
            // payload.
            8 -> {
                ProtoEvent.newBuilder()
                    .setActionEvent(
                        ActionEvent.newBuilder()
                            .setId(getId())
                            .setTimestampOffset(sessionClock?.elapsedTime() ?: 0)
                            .setEmptyEvent(
                                ActionEvent.EmptyEvent.newBuilder().build()
                            )
                            .build()
                    )
                    .build()
            }

            else -> {
                // Any other type yields a ProtoEvent with no action event set.
                ProtoEvent.newBuilder().build()
            }
        }
    }

    /**
     * Two providers are equal when their proto text matches, and that text includes the clock
     * offset read at the time of the call.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ProtoEventProvider) {
            return this.toString() == other.toString()
        }
        return super.equals(other)
    }

    /**
     * Hashes the same proto text that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        return this.toString().hashCode()
    }

    /**
     * Rebuilds the proto on every call and reads sessionClock again each time.
     */
    override fun toString(): String {
        return toProto().toString()
    }

}
