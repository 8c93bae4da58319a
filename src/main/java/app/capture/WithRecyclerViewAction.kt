/*
 * Scrolls a RecyclerView to a position in a posted callback and then re-posts ScrollCallbackRepost
 * through the host. When not animating, and the position already has a view that is not fully
 * visible, the scroll is skipped. Instead, stateHelper is notified with the view and then null
 * before the repost.
 */
package app.capture

import androidx.recyclerview.widget.RecyclerView

internal class WithRecyclerViewAction(
  private val position: Int,
  private val host: ViewVisibilityTracker,
  private val animate: Boolean
) : (RecyclerView) -> Unit {

  private fun postUpdate(
    host: ViewVisibilityTracker,
    rv: RecyclerView
  ) {
    host.stateHelper.onViewAttached(rv)
    host.stateHelper.onViewAttached(null)
    host.withRecyclerView(ScrollCallbackRepost(host))
  }

  private fun scrollThenPost(
    rv: RecyclerView,
    position: Int,
    host: ViewVisibilityTracker
  ) {
    rv.scrollToPosition(position)
    host.withRecyclerView(ScrollCallbackRepost(host))
  }

  override fun invoke(rv: RecyclerView) {
    // With animate true, the scroll path is always taken.
    if (!animate) {
      val hasView = host.hasViewForPosition(rv, position)
      val fullyVisible = host.isPositionFullyVisible(rv, position)
      if (hasView && !fullyVisible) {
        rv.post {
          postUpdate(host, rv)
        }
        return
      }
    }
    rv.post {
      scrollThenPost(rv, position, host)
    }
  }
}
