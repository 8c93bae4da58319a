package app.capture

/**
 * A view tracker whose scroll changes go to [scrollHandler], as [ViewEventTracker] overrides it.
 */
interface ScrollTrackable {
    var scrollHandler: (deltaX: Int, deltaY: Int, timestamp: Long) -> Unit
}
