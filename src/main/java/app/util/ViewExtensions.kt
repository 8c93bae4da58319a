/*
 * Slide animations that move a view by its own height while toggling its visibility, and a helper
 * that sets the top margin.
 */
package app.util

import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation

fun View.slideUp(duration: Long) {
    // Starts one view height below and ends in place; a view not yet laid out has height 0 and
    // does not move.
    val animation = TranslateAnimation(
        0.0f,
        0.0f,
        height.toFloat(),
        0.0f
    )

    animation.duration = duration
    animation.fillAfter = true
    animate().withStartAction {
        visibility = View.VISIBLE
    }
    startAnimation(animation)
}

fun View.slideDown(duration: Long) {
    visibility = View.VISIBLE
    val animation = TranslateAnimation(
        0.0f,
        0.0f,
        0.0f,
        height.toFloat()
    )

    animation.duration = duration
    animation.fillAfter = true
    // The property animator shares the duration, so its end action hides the view as the slide
    // ends.
    animate().setDuration(duration).withEndAction {
        visibility = View.GONE
    }
    startAnimation(animation)
}

fun View.setTopMargin(margin: Int, clearOther : Boolean = false) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
        if (clearOther)
            // Nothing happens without MarginLayoutParams; clearOther zeroes left, right and
            // bottom.
            layoutParams?.setMargins(0, margin, 0, 0)
        else {
            val left: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            val right: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            layoutParams?.setMargins(
                left,
                margin,
                right,
                layoutParams.bottomMargin
            )
        }
    }
}
