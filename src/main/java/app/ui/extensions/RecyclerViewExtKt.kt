/*
 * Adds a SpacingItemDecoration to a RecyclerView, truncating the pixel spacing to an Int, so 2.7f
 * becomes 2.
 */
package app.ui.extensions

import androidx.recyclerview.widget.RecyclerView
import app.ui.decoration.SpacingItemDecoration

fun RecyclerView.addSpacingDecoration(spacingPx: Float) {
    addItemDecoration(
        SpacingItemDecoration(
            spacingPx.toInt()
        )
    )
}
