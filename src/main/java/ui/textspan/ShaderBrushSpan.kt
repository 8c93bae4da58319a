package ui.textspan

import D0.h_2
import Z.l_2
import a0.N1_2
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Text span painted with the shader created by [shaderBrush].
 */
internal class ShaderBrushSpan(
    private val shaderBrush: N1_2,
    private val alpha: Float,
) : CharacterStyle(), UpdateAppearance {
    /**
     * The shader is rebuilt only when the color differs from the one it was built with.
     */
    private var cachedShader: Pair<l_2, Shader>? = null
    private var color: Long = l_2.b.a()

    fun setColor(color: Long) {
        this.color = color
    }

    override fun updateDrawState(textPaint: TextPaint) {
        h_2.a(textPaint, alpha)
        // While color still equals its initial value, only alpha is applied and the paint's shader
        // is left unchanged.
        if (color == l_2.b.a()) return
        val shader = cachedShader?.let { (lastColor, shader) ->
            if (l_2.f(lastColor.m(), color)) shader else null
        } ?: shaderBrush.b(color).also { newShader ->
            cachedShader = l_2.c(color) to newShader
        }
        textPaint.shader = shader
    }
}
