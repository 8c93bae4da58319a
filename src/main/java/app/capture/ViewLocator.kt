/*
 * Finds a gesture target inside a view through a Compose bridge. It returns null when the bridge
 * is unavailable or does not ignore the view. For an ignored view, it takes a snapshot of the
 * view's nodes and collects every node that contains the request point. It then pairs the view
 * with the last match, or with EMPTY when nothing matched.
 */
package app.capture

import android.graphics.Rect
import android.view.View
import monitoring.api.NativeViewBridge
import node.ChildView

internal class ViewLocator(
    private val composeProvider: ComposeInterfaceProvider<NativeViewBridge>
) : ViewMatcher {

    object RectLabelFunction : Function1<Rect, String> {
        /**
         * Every rectangle gets an empty label.
         */
        override fun invoke(value: Rect) = ""
    }

    override fun findMatchingView(view: View, request: ViewMatcher.MatchRequest): GestureTarget? {
        val compose = composeProvider.get() ?: return null

        return if (compose.isIgnored(view)) {
            val matchResults = mutableListOf<ChildView>()
            // A null snapshot skips collection, leaving the list empty and the result EMPTY.
            compose
                .captureSnapshot(
                    view,
                    ignoreRoot = true,
                    rectLabel = RECT_LABEL
                )
                ?.collectMatching(matchResults, ChildContainsPoint(request))

            // Matches are collected parent first, so the last one is the innermost child.
            GestureTarget(view, matchResults.lastOrNull()?.let { ChildViewTarget(it) } ?: GestureTarget.EMPTY)
        } else {
            null
        }
    }

    private companion object {

        /**
         * Descends only into nodes that pass, so a child is never tested when its parent fails.
         * Matches are appended parent before children.
         */
        fun ChildView.collectMatching(
            outMatchingViews: MutableList<ChildView>,
            predicate: ChildContainsPoint
        ) {
            if (predicate(this)) {
                outMatchingViews.add(this)
                children().forEach { it.collectMatching(outMatchingViews, predicate) }
            }
        }

        val RECT_LABEL = RectLabelFunction
    }
}
