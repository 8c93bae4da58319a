package ui.textspan

import a0.S_2
import a0.T1_2
import a0.U1_2
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import c0.g_2
import c0.k_2
import c0.l_2

/**
 * Applies a filling/stroking style onto a text span.
 */
internal class DrawStyleSpan(
    private val drawStyle: g_2,
) : CharacterStyle(), UpdateAppearance {
    /**
     * A null paint is ignored; any style other than these two leaves the paint unchanged.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            when (drawStyle) {
                k_2.a -> style = Paint.Style.FILL
                is l_2 -> {
                    style = Paint.Style.STROKE
                    strokeWidth = drawStyle.f()
                    strokeMiter = drawStyle.d()
                    strokeJoin = drawStyle.c().toPaintJoin()
                    strokeCap = drawStyle.b().toPaintCap()
                    // With no path effect the paint's pathEffect is set to null rather than kept.
                    pathEffect = drawStyle.e()?.let { S_2.a(it) }
                }

                else -> {}
            }
        }
    }
}

/**
 * Any unknown join value falls back to MITER, just as unknown cap values fall back to BUTT.
 */
private fun Int.toPaintJoin() = when (this) {
    U1_2.b.b() -> Paint.Join.MITER
    U1_2.b.c() -> Paint.Join.ROUND
    U1_2.b.a() -> Paint.Join.BEVEL
    else -> Paint.Join.MITER
}

private fun Int.toPaintCap() = when (this) {
    T1_2.b.a() -> Paint.Cap.BUTT
    T1_2.b.b() -> Paint.Cap.ROUND
    T1_2.b.c() -> Paint.Cap.SQUARE
    else -> Paint.Cap.BUTT
}
