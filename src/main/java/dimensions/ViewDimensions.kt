package dimensions

import android.view.View

/**
 * Sets the layout width in pixels and reassigns the params so the view is laid out again.
 */
fun View.setViewWidth(width: Int) {
    layoutParams = layoutParams.apply { this.width = width }
}
