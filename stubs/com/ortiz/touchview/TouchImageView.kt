// Stand-in for TouchImageView (not served here): an image view that keeps the zoom it is set to and shows it (scaled
// about the focus point); no pinch handling.
package com.ortiz.touchview

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

fun interface OnTouchCoordinatesListener {
    fun onTouchCoordinates(view: View, event: MotionEvent, bitmapPoint: PointF)
}

open class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {
    var currentZoom = 1f
        private set
    var minZoom = 1f
    var maxZoom = 3f
    val scrollPosition = PointF(0.5f, 0.5f)
    val isZoomed: Boolean
        get() = currentZoom != 1f
    private var touchCoordinatesListener: OnTouchCoordinatesListener? = null

    fun setZoom(scale: Float, focusX: Float, focusY: Float) {
        currentZoom = scale.coerceIn(minZoom, maxZoom)
        scrollPosition.set(focusX, focusY)
        pivotX = focusX * width
        pivotY = focusY * height
        scaleX = currentZoom
        scaleY = currentZoom
    }

    fun setZoomAnimated(scale: Float, focusX: Float, focusY: Float) = setZoom(scale, focusX, focusY)

    fun resetZoom() = setZoom(1f, 0.5f, 0.5f)

    fun setOnTouchCoordinatesListener(listener: OnTouchCoordinatesListener?) {
        touchCoordinatesListener = listener
    }
}
