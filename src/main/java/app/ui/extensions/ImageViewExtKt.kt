/*
 * Extension helpers that put an image or a tint on an ImageView, with a placeholder drawable when
 * no image source is given.
 */
package app.ui.extensions

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import designsystem.AppDrawables
import app.ui.extensions3.loadRoundedImage

fun ImageView.setDrawableWithTint(drawable: Drawable?, color: Int?) {
    drawable?.let { safeDrawable ->
        setImageDrawable(safeDrawable)
        // A colour of 0 counts as no tint, so the drawable keeps its own colours.
        color?.let { if (it != 0) setColorFilter(it, PorterDuff.Mode.SRC_IN) }
    }
}

fun ImageView.loadGlideImage(glideSrc: String?, glideRoundedCorners: Float? = 1f, fitCenter: Boolean = false) {
    if (glideSrc != null)
        loadRoundedImage(glideSrc, glideRoundedCorners?.toInt(), fitCenter)
    else
        setImageDrawable(ContextCompat.getDrawable(context, AppDrawables.imagePlaceholder))
}

fun ImageView.setImageResourceWithTint(resourceId: Int?, color: Int?) {
    if (resourceId != null && resourceId != 0) {
        setImageDrawable(ContextCompat.getDrawable(context, resourceId))
        // Unlike setDrawableWithTint, color here is a colour resource id resolved through the
        // context, not a colour value.
        color?.let { setColorFilter(ContextCompat.getColor(context, it), PorterDuff.Mode.SRC_IN) }
    }
}

fun ImageView.setTint(color: Int) {
    setColorFilter(color)
}
