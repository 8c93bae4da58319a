/*
 * A single-child container that draws, measures and hit-tests its child rotated by angle degrees
 * about the container's center. onMeasure sizes the container to the bounds of the rotated child.
 * onLayout centers the child at its unrotated measured size and rebuilds the rotation matrix when
 * the angle or size has changed. dispatchDraw turns the canvas by the negative angle, and
 * dispatchTouchEvent maps touches through the matrix back into the child's frame. The angle setter
 * only flags layoutDirty, so the matrix is rebuilt in the next onLayout; until the first layout,
 * touches pass through the identity matrix.
 */
package com.tortevio.online.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.res.ArrayResourceIds
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

class RotateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs) {

    /**
     * Setting the same value again does nothing; any new value triggers both a relayout and a
     * redraw.
     */
    var angle: Int = 0
        set(value) {
            if (field != value) {
                field = value
                layoutDirty = true
                requestLayout()
                invalidate()
            }
        }

    /**
     * Holds a rotation by +angle, the inverse of the -angle canvas rotation, so mapping a screen
     * touch through it yields the point in the child's unrotated frame.
     */
    private val matrix = Matrix()
    private val clipRect = Rect()
    private val rect = RectF()
    private val rotatedRect = RectF()
    private val touchPoints = FloatArray(2)
    private val mappedTouchPoints = FloatArray(2)
    private var layoutDirty = true

    /**
     * Only the first child is measured, laid out and rotated.
     */
    val view: View?
        get() = getChildAt(0)

    init {
        // The angle is read from XML and defaults to 0; assigning it here already runs the setter.
        with(context.obtainStyledAttributes(attrs, ArrayResourceIds.entryIdArray)) {
            angle = getInt(ArrayResourceIds.noneId, 0)
            recycle()
        }

        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // With the pivot at the center and a negative angle, angle = 90 turns the child a quarter
        // turn counterclockwise on screen.
        canvas.rotate(-this.angle.toFloat(), width / 2f, height / 2f)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Map the touch point through the rotation so the child gets its own coordinates,
        // then restore the original location for the caller
        touchPoints[0] = event.x
        touchPoints[1] = event.y
        matrix.mapPoints(mappedTouchPoints, touchPoints)
        event.setLocation(mappedTouchPoints[0], mappedTouchPoints[1])
        val handled = super.dispatchTouchEvent(event)
        // The same MotionEvent object goes back to the caller, so its coordinates are put back
        // after the child has handled it.
        event.setLocation(touchPoints[0], touchPoints[1])
        return handled
    }

    override fun onDescendantInvalidated(child: View, target: View) {
        // A child's dirty area is in unrotated coordinates and does not match the region it covers
        // on screen, so the whole container is redrawn instead.
        invalidate()
        super.onDescendantInvalidated(child, target)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val w = right - left
        val h = bottom - top

        // changed covers size changes; layoutDirty covers angle changes at the same size.
        if (layoutDirty || changed) {
            rect.set(0f, 0f, w.toFloat(), h.toFloat())
            matrix.setRotate(angle.toFloat(), rect.centerX(), rect.centerY())
            matrix.mapRect(rotatedRect, rect)
            rotatedRect.round(clipRect)
            layoutDirty = false
        }

        view?.let {
            // Take a 100x300 container at 90 degrees holding a 300x100 child. Then l = -100 and t
            // = 100, and rotating the child about (50,150) makes it fill the container exactly.
            val l = (w - it.measuredWidth) / 2
            val t = (h - it.measuredHeight) / 2
            it.layout(l, t, l + it.measuredWidth, t + it.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        with(view) {
            if (this != null) {
                // For quarter turns the specs are swapped; for other angles the child is measured
                // unconstrained and the bounding box of the rotated child is used
                val (w, h) = when {
                    // Taking abs also catches negative angles, since -90 % 180 is -90.
                    kotlin.math.abs(angle % 180) == 90 -> {
                        measureChild(this, heightMeasureSpec, widthMeasureSpec)
                        // The child is measured with the specs swapped. Only the width is resolved
                        // here; the height is resolved against heightMeasureSpec when
                        // setMeasuredDimension is called.
                        resolveSize(measuredHeight, widthMeasureSpec) to measuredWidth

                    }

                    abs(angle % 180) == 0 -> {
                        measureChild(this, widthMeasureSpec, heightMeasureSpec)
                        resolveSize(measuredWidth, widthMeasureSpec) to measuredHeight
                    }

                    else -> {
                        // Mode 0 is MeasureSpec.UNSPECIFIED, so the child reports its natural
                        // size.
                        measureChild(this, View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
                        // For a 100x50 child at 45 degrees, both w and h come to ceil(70.71 +
                        // 35.36), which is 107.
                        val w =
                            ceil(measuredWidth * abs(cos(angleInRadians())) + measuredHeight * abs(sin(angleInRadians()))).toInt()
                        val h =
                            ceil(measuredWidth * abs(sin(angleInRadians())) + measuredHeight * abs(cos(angleInRadians()))).toInt()
                        resolveSize(w, widthMeasureSpec) to h
                    }
                }

                setMeasuredDimension(w, resolveSize(h, heightMeasureSpec))
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * Converts degrees to radians: 90 gives PI/2.
     */
    private fun angleInRadians() = 2 * PI * angle / 360
}
