package app.capture

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

// Collects every SurfaceView with a non-zero size found in the hierarchy under the given view.
object ChildViewExtractor : Function1<View, List<View>> {
    /**
     * A sized SurfaceView is returned without descending further; zero-sized SurfaceViews and
     * other non-ViewGroup leaves yield an empty list.
     */
    override fun invoke(child: View): List<View> =
        when {
            (child is SurfaceView && child.width > 0 && child.height > 0) -> listOf(child)
            else ->
                (child as? ViewGroup)?.children
                    ?.map(ChildViewExtractor)
                    ?.flatten()
                    ?.toList()
        } ?: emptyList()
}
