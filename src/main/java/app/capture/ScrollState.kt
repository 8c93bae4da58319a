/*
 * A sealed scroll state whose only case wraps a long vertical ScrollView.
 */
package app.capture

sealed class ScrollState : ScrollBase() {
    data class LongVertical(val scroller: ScrollView) : ScrollState()
}
