/*
 * Mirrors the integer dismiss codes given to Snackbar.Callback.onDismissed, and fromRawValue maps
 * a code back to its constant.
 */
package snackbar

enum class DismissEvent(
    private val rawValue: Int
) {
    DismissEventAction(
        1
    ),
    DismissEventConsecutive(
        4
    ),
    DismissEventManual(
        3
    ),
    DismissEventSwipe(
        0
    ),
    DismissEventTimeout(
        2
    );

    companion object {
        fun fromRawValue(rawValue: Int) = values().first { it.rawValue == rawValue }
    }

}
