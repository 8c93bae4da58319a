package app.capture

import android.os.SystemClock
import app.capture.Logs
import java.util.UUID
import org.json.JSONObject

/**
 * Base class of an event built by a [Builder].
 *
 */
internal abstract class Event2(builder: Builder<*>) {

    /**
     * A unique identifier (uuid) of this event.
     *
     */
    val uuid = UUID.randomUUID().toString()

    /**
     * The event type.
     *
     */
    val type = builder.type

    /**
     * Tag for this event.
     *
     */
    val tag = builder.tag

    /**
     * Each field is read once from the builder at construction, while uuid is new for every
     * instance, even from one builder.
     */
    val level = builder.level

    val count = builder.count

    val label = builder.label

    val flags = builder.flags

    /**
     * This is the builder's JSONObject itself, so edits made through the builder afterwards still
     * show here.
     */
    val extras = builder.extras

    val retries = builder.retries

    /**
     * The start time of this event.
     *
     */
    val startTime = builder.startTime

    /**
     * The uptimeMillis of this event.
     *
     */
    val uptime = builder.uptime

    abstract fun dispatch()

    /**
     * Build a new [Event2]
     *
     * @param T [Event2] The [Event2] to build.
     *
     * @param type [Int] The event type.
     */
    abstract class Builder<T : Event2>(internal val type: Int) {

        /**
         * Assign a tag for this event.
         *
         */
        internal var tag = ""

        // Numbers default to zero and strings to empty until assigned; startTime and uptime are
        // taken when the builder is created, not at build().
        internal var level = 0

        internal var count = 0

        internal var label = ""

        internal var flags = 0

        /**
         * Assign extras for this event.
         *
         */
        internal var extras = JSONObject()

        internal var retries = 0

        /**
         * The start time of this event.
         *
         */
        internal var startTime = System.currentTimeMillis()

        /**
         * The uptimeMillis of this event.
         *
         */
        internal val uptime = SystemClock.uptimeMillis()

        /**
         * Build an instance of [T] with this [Builder].
         *
         * @return [T] an instance of [T]
         */
        internal abstract fun build(): T
    }

    companion object {
        /**
         * Instance shared by all events.
         *
         */
        val logger = Logs.Logger()
    }
}
