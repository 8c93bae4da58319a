/*
 * Builds a protobuf event whose position field carries the buffered Unix millisecond timestamps
 * and x and y coordinates, appended in list order into three parallel repeated fields.
 */
package app.capture

class PositionMessageBuilder : BaseSrEvent() {

    private val unixTimestamps = arrayListOf<Long>()
    private val xPositions = arrayListOf<Int>()
    private val yPositions = arrayListOf<Int>()

    override fun toProtoEvent(): ProtoEvent = ProtoEvent.newBuilder().apply {
        position = PositionsKt.Dsl._create(PositionsProto.newBuilder()).apply {
            this.unixTimestampsMs += this@PositionMessageBuilder.unixTimestamps
            this.xPositions += this@PositionMessageBuilder.xPositions
            this.yPositions += this@PositionMessageBuilder.yPositions
        }._build()
    }.build()
}
