/*
 * Envelope around a Payload2 builder, reset to hold just the given position and serialized to
 * bytes.
 */
package app.capture

class PayloadEnvelope(
        private val builder: Payload2.Builder,
        timeMillis: Long,
        position: Payload2.SrPosition
) : BaseEnvelope() {

    var seq: Int = 0

    constructor(position: Payload2.SrPosition): this(Payload2.newBuilder(), System.currentTimeMillis(), position)

    init {
        // Clearing drops any fields a reused builder still holds.
        builder.clear()
        builder.setPosition(position)
    }

    fun serialize(): ByteArray {
        return builder.build().toByteArray()
    }
}
