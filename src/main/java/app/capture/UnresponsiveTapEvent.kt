/*
 * Defines a type 6 tap event that copies its path and unresponsive flag from the builder's mutable
 * fields once, when it is constructed.
 */
package app.capture

class UnresponsiveTapEvent(builder: Builder) : Event2(builder) {
    val path: String = builder.getPath()
    val unresponsive: Boolean = builder.getUnresponsive()
    override fun dispatch() {
        // Drops everything up to the first ">": "A>B>C" gives "B>C", while a path with no ">" gets
        // index -1 and is logged whole.
        val elementName = path.substring(path.indexOf(">") + 1)
        logger.logFormat(
                "Tap - Target: {Last view info: %s} - Unresponsive: %s",
                elementName, unresponsive)
    }

    class Builder : Event2.Builder<UnresponsiveTapEvent>(6) {
        @JvmField
        var unresponsive = false
        @JvmField
        var path: String = ""
        override fun build(): UnresponsiveTapEvent {
            return UnresponsiveTapEvent(this)
        }

        fun getPath(): String {
            return path
        }


        fun getUnresponsive(): Boolean {
            return unresponsive
        }


    }


}
