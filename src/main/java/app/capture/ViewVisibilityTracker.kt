/*
 * Tracks which RecyclerView adapter positions have attached child views, using the attach and
 * detach callbacks. It also answers whether a position is laid out or fully visible. The
 * RecyclerView is held weakly, and each callback goes through withRecyclerView, which does nothing
 * once recyclerViewRef is null or cleared. Each attach also reposts a scroll callback, and
 * updateRunnable runs a VisibleItemsCollector against the same view.
 */
package app.capture

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

// We need to track which positions have views.
class ViewVisibilityTracker(
  internal val pauseStateGetter: PauseStateGetter,
) : RecyclerView.OnChildAttachStateChangeListener {
  internal lateinit var listener: (Int) -> Unit

  internal var recyclerViewRef: WeakReference<RecyclerView>? = null
  internal var pendingAction: (() -> Unit)? = null
  internal lateinit var pendingPositions: List<Int>

  internal val trackedViews = mutableSetOf<Int>()
  internal val visiblePositions = mutableSetOf<Int>()
  internal val updateRunnable =
    Runnable {
      onUpdate()
    }

  private fun onUpdate() {
    withRecyclerView(VisibleItemsCollector(this))
  }

  internal fun hasViewForPosition(
    view: RecyclerView,
    position: Int,
  ): Boolean {
    // Throws if no LayoutManager is set, unlike the attach and detach callbacks, which skip
    // silently in that case.
    val layoutManager =
      view.layoutManager ?: throw IllegalStateException("RecyclerView should have a LayoutManager")
    return layoutManager.findViewByPosition(position) != null
  }

  internal val stateHelper = ViewStateHelper()

  internal fun isPositionFullyVisible(
    view: RecyclerView,
    position: Int,
  ): Boolean {
    val layoutManager =
      view.layoutManager ?: throw IllegalStateException("RecyclerView should have a LayoutManager")
    val child: View =
      layoutManager.findViewByPosition(position)
        ?: // No view is laid out for this position
        return false

    val rvBounds = Rect()
    view.getGlobalVisibleRect(rvBounds)

    val childBounds = Rect()
    child.getGlobalVisibleRect(childBounds)

    val isChildInsideRvBounds = rvBounds.contains(childBounds)

    // The global visible rect is clipped, so a partly hidden child can still fit inside rvBounds;
    // for example, a measured height of 200 with a visible height of 100 returns false.
    val isChildDimensionWithinBounds =
      child.measuredHeight == childBounds.height() && child.measuredWidth == childBounds.width()

    return isChildInsideRvBounds && isChildDimensionWithinBounds
  }

  override fun onChildViewDetachedFromWindow(view: View) {
    withRecyclerView { recyclerView ->
      val position = recyclerView.layoutManager?.getPosition(view)
      position?.let {
        visiblePositions.remove(position)
      }
    }
  }

  internal fun withRecyclerView(l: (RecyclerView) -> Unit) {
    recyclerViewRef?.get()?.apply { l(this) }
  }

  override fun onChildViewAttachedToWindow(view: View) {
    withRecyclerView { recyclerView ->
      val position = recyclerView.layoutManager?.getPosition(view)
      position?.let {
        visiblePositions.add(position)
      }
      // Runs after the position is recorded, so the reposted callback already sees it in
      // visiblePositions.
      withRecyclerView(ScrollCallbackRepost(this))
    }
  }
}
