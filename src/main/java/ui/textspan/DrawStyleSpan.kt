/*
 * Lets a text span be filled or stroked by applying a Compose DrawStyle to the Android TextPaint
 * whenever draw state updates. Stroke settings are translated by the two private mappers below.
 */
package ui.textspan

import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Applies a filling/stroking style onto a text span.
 */
internal class DrawStyleSpan(
    private val drawStyle: DrawStyle,
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            // Fill sets only the paint style, and any other DrawStyle leaves the paint unchanged.
            when (drawStyle) {
                Fill -> style = Paint.Style.FILL
                is Stroke -> {
                    style = Paint.Style.STROKE
                    strokeWidth = drawStyle.width
                    strokeMiter = drawStyle.miter
                    strokeJoin = drawStyle.join.toPaintJoin()
                    strokeCap = drawStyle.cap.toPaintCap()
                    // A null pathEffect clears any effect the paint already had.
                    pathEffect = drawStyle.pathEffect?.let { it.asAndroidPathEffect() }
                }

                else -> {}
            }
        }
    }
}

/**
 * Any join other than the three listed falls back to MITER; caps below fall back to BUTT in the
 * same way.
 */
private fun StrokeJoin.toPaintJoin() = when (this) {
    StrokeJoin.Miter -> Paint.Join.MITER
    StrokeJoin.Round -> Paint.Join.ROUND
    StrokeJoin.Bevel -> Paint.Join.BEVEL
    else -> Paint.Join.MITER
}

private fun StrokeCap.toPaintCap() = when (this) {
    StrokeCap.Butt -> Paint.Cap.BUTT
    StrokeCap.Round -> Paint.Cap.ROUND
    StrokeCap.Square -> Paint.Cap.SQUARE
    else -> Paint.Cap.BUTT
}
