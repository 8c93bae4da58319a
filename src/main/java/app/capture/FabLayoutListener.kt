/*
 * On a global layout pass, computes the FAB overlay's offset with FabOverlay.calculateOffset and
 * stores its pair as offsetX and offsetY.
 */
package app.capture

import android.view.ViewTreeObserver
import com.solraren.android.analytics.internal.features.clientmode.ui.overlay.FabOverlay

internal class FabLayoutListener(
    private val fabOverlay: FabOverlay
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val layoutOffset = FabOverlay.calculateOffset(
            fabOverlay,
            fabOverlay.fabLayout
        )

        fabOverlay.offsetX = layoutOffset.first
        fabOverlay.offsetY = layoutOffset.second

        // Hands this listener and the layout's view tree observer to removeGlobalLayoutListener
        // once the offsets are stored.
        removeGlobalLayoutListener(fabOverlay.fabLayout.viewTreeObserver, this)
    }
}
