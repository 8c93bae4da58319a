package app.ui.extensions3

import androidx.recyclerview.widget.RecyclerView

/**
 * Width is the container width times widthRatio, truncated: 0.5 × 1080 gives 540 px; returns the
 * holder for chaining.
 */
fun RecyclerView.ViewHolder.setWidthRatio(widthRatio: Double, containerWidth: Int) = this.apply {
    with(itemView) {
        layoutParams = layoutParams.also { it.width = (containerWidth * widthRatio).toInt() }
    }
}
