package app.svg

import Ta.i_2
import Va.v_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import bb.j_2
import hb.e_2
import rb.g_2

class SvgToDrawableTranscoder(private val context: Context) : e_2<g_2, Drawable> {
    private val bitmapTranscoder = SvgToBitmapTranscoder()

    override fun a(
        toTranscode: v_2<g_2>,
        options: i_2
    ): v_2<Drawable> {
        // Reuses the bitmap path so both outputs share its size fallback. The resources set the
        // drawable's density.
        val bitmap: Bitmap = bitmapTranscoder.a(toTranscode, options).get()

        return j_2(BitmapDrawable(context.resources, bitmap))
    }
}
