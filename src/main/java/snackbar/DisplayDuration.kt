/*
 * FakeSnackBar lifetime: 5000 ms, 10000 ms, or a custom millisecond count.
 */
package snackbar

sealed class DisplayDuration {
    object ShortDuration : DisplayDuration()
    object LongDuration : DisplayDuration()
    data class Custom(val durationInMs: Int) : DisplayDuration()
}
