/*
 * A mutable running total. add(5) on a count of 2 gives 7, and negative values subtract.
 */
package app.counter

data class DeltaCounter(
    var count: Int = 0,
) {
    fun add(that: Int) {
        count += that
    }
}
