/*
 * A swipe event built from its builder; when dispatched, it logs a direction name and the final
 * segment of its view path.
 */
package app.capture

internal class SwipeEvent(builder: SwipeEventBuilder) : Event2(builder) {
    val path: String = builder.path
    val direction: Int = builder.direction
    val startOffset: Int = builder.startOffset
    val endOffset: Int = builder.endOffset

    /**
     * Directions 1 to 4 map to Up, Down, Left and Right, and any other value to Complex. The text
     * after the last > is logged, or the whole path when it has none.
     */
    override fun dispatch() {
        logger.logFormat(
            "Swipe %s Slow - Target: {Last view info: %s}",
            when (direction) {
                1 -> "Up"
                2 -> "Down"
                3 -> "Left"
                4 -> "Right"
                else -> "Complex"
            },
            path.substring(path.lastIndexOf(">") + 1))
    }

    class SwipeEventBuilder : Builder(9) {
        var path: String = ""
        var direction: Int = 0
        var startOffset: Int = 0
        var endOffset: Int = 0

        override fun build(): Event2 {
            return SwipeEvent(this)
        }
    }
}
