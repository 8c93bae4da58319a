package app.ui.extensions3

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun View.setBackgroundTint(@ColorInt color: Int) {
    // mutate gives this view its own drawable state so the tint does not reach others sharing the
    // same drawable.
    val wrapDrawable = DrawableCompat.wrap(background).mutate()
    DrawableCompat.setTint(wrapDrawable, color)
    background = wrapDrawable
}

fun View.animateRotation(duration: Long = 300, toDegrees: Float? = null) {
    // Without toDegrees it toggles: any positive rotation goes back to 0, otherwise to 180.
    animate().setDuration(duration).rotation(toDegrees
        ?: if (this.rotation > 0) 0F else 180F).start()
}

fun View.setHeight(height: Float) {
    layoutParams = layoutParams.apply { this.height = height.toInt() }
}

fun View.setWidth(width: Float) {
    // Zero means MATCH_PARENT here, unlike setHeight, where 0 gives zero pixels.
    layoutParams = layoutParams.apply { this.width = if (width == 0f) ViewGroup.LayoutParams.MATCH_PARENT else width.toInt() }
}
