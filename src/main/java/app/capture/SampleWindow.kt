/*
 * Mutable sampling state backed by a fixed ten-slot timestamp array.
 */
package app.capture

internal class SampleWindow(
    val clock: SystemClock
){
    val timestamps = LongArray(10)

    var count = 0
    var lastTimestamp = 0L
    var active = false
    /**
     * Leaves timestamps and lastTimestamp unchanged.
     */
    fun reset(){
        count = 0
        active = false
    }
}
