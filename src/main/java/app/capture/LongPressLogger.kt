/*
 * Long-press event that logs the final view of its builder's path.
 */
package app.capture

class LongPressLogger(builder: LongPressLoggerBuilder) : Event2(builder) {
    private val viewPath = builder.path
    override fun dispatch() {
        // Logs the text after the last '>', so "a>b" logs "b"; a path without '>' is logged whole.
        logger.logFormat(
            "Long press - Target: {Last view info: %s}",
            viewPath.substring(viewPath.lastIndexOf(">") + 1)
        )
    }

    class LongPressLoggerBuilder : Builder(8) {
        var path = ""
        override fun build(): Event2 {
            return LongPressLogger(this)
        }
    }
}
