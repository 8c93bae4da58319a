/*
 * Paints text with a shader that the ShaderBrush builds for a given Size, applying an optional
 * alpha. Until setColor supplies a Size, updateDrawState sets only alpha. The shader is cached and
 * rebuilt only when that Size changes.
 */
package ui.textspan

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Text span painted with the shader created by [shaderBrush].
 */
internal class ShaderBrushSpan(
    private val shaderBrush: ShaderBrush,
    private val alpha: Float,
) : CharacterStyle(), UpdateAppearance {
    private var cachedShader: Pair<Size, Shader>? = null
    private var color: Size = Size.Unspecified

    fun setColor(color: Size) {
        this.color = color
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // A NaN alpha leaves the paint's alpha alone. Otherwise the value is clamped and scaled,
        // so 0.5 gives round(127.5) = 128.
        if (!alpha.isNaN()) textPaint.alpha = Math.round(alpha.coerceIn(0f, 1f) * 255)
        if (color == Size.Unspecified) return
        val shader = cachedShader?.let { (lastColor, shader) ->
            if (lastColor == color) shader else null
        } ?: shaderBrush.createShader(color).also { newShader ->
            cachedShader = color to newShader
        }
        textPaint.shader = shader
    }
}
