/*
 * Gives a view a rounded-rectangle outline sized to its background's bounds, with the corner
 * radius read from a dimension resource.
 */
package app.ui.outline

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import app.res.DimenRes

/**
 * Install shadow with a rounded corner
 */
@Suppress("unused")
@Deprecated("New UX don't use a round AppBar")
class RoundedOutlineProvider(private val bounds: Rect = Rect()) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // Without a background, the shared bounds Rect keeps its previous value, which is empty on
        // first use.
        view.background?.copyBounds(bounds)
        bounds.offset(0, 0)
        val radius = view.context.resources.getDimensionPixelSize(DimenRes.outline_radius).toFloat()
        outline.setRoundRect(bounds, radius)
    }
}
