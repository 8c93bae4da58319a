package app.capture

import android.graphics.Rect

class ChildContainsPoint(val point: MatchRequest) : Function1<ViewInfo, Boolean> {

    /**
     * Invoke this [point] against [child]'s bounds.
     *
     * Return true if the child [Rect] contains the point.
     *
     */
    override fun invoke(child: ViewInfo): Boolean {
        val rect = child.bounds

        // Rect.contains counts the left and top edges as inside and the right and bottom edges as
        // outside.
        return rect.contains(point.x, point.y)
    }
}
