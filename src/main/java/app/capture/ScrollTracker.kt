/*
 * Tracks the scroll offsets of a RecyclerView and passes a ViewStateUpdater to the debouncer on
 * every scroll callback. The constructor records baseline offsets and registers the listener. The
 * listener then reports how far the view has moved from that baseline and how long it has been
 * since the first scroll. clear removes the listener again.
 */
package app.capture

import androidx.recyclerview.widget.RecyclerView
import app.debounce.Debouncer

class ScrollTracker(
    recyclerView: RecyclerView,
    debouncer: Debouncer
) : ViewEventTracker<RecyclerView>(recyclerView, debouncer) {

    init {
        // The posted lambda runs after construction, so scrollListener, declared below, is already
        // initialised when it is added. Baseline offsets are read on that later turn of the queue.
        recyclerView.post {
            lastX = horizontalOffset()
            lastY = verticalOffset()
            lastDeltaX = lastX
            lastDeltaY = lastY
            // Zero marks that no scroll has happened yet; the first onScrolled stamps the real
            // start time.
            lastEventTime = 0L
            recyclerView.addOnScrollListener(scrollListener)
        }
    }

    private val scrollListener = ScrollListener()

    private object HorizontalOffsetReader : (RecyclerView) -> Int {
        override fun invoke(t: RecyclerView): Int {
            return t.computeHorizontalScrollOffset()
        }
    }

    private object VerticalOffsetReader : (RecyclerView) -> Int {
        override fun invoke(t: RecyclerView): Int {
            return t.computeVerticalScrollOffset()
        }
    }

    fun horizontalOffset(): Int {
        // Falls back to 0 when withView yields null.
        return withView(HorizontalOffsetReader) ?: 0
    }

    fun verticalOffset(): Int {
        return withView(VerticalOffsetReader) ?: 0
    }

    override fun clear() {
        withView {
            it.removeOnScrollListener(scrollListener)
        }
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)
            lastY = recyclerView.computeVerticalScrollOffset()
            lastX = recyclerView.computeHorizontalScrollOffset()
            // Only the first scroll sets the start time, so timeDelta grows over a run of scrolls
            // rather than measuring the gap between callbacks.
            if (lastEventTime == 0L) {
                lastEventTime = System.currentTimeMillis()
            }
            // Deltas are taken against lastDeltaX/lastDeltaY, which this class sets only at start.
            // For example, a baseline Y of 100 and a current Y of 340 give lastDeltaY = 240.
            ViewStateUpdater(
                viewEventTracker = this@ScrollTracker,
                lastDeltaX = lastX - lastDeltaX,
                lastDeltaY = lastY - lastDeltaY,
                timeDelta = System.currentTimeMillis() - lastEventTime,
                lastX = lastX,
                lastY = lastY
            ).also {
                debouncer.debounce(it)
            }
        }
    }
}
