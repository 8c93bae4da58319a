package app.svg

import Ta.i_2
import Va.v_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.PictureDrawable
import bb.j_2
import hb.e_2
import rb.g_2

class SvgToBitmapTranscoder : e_2<g_2, Bitmap> {
    override fun a(
        toTranscode: v_2<g_2>,
        options: i_2
    ): v_2<Bitmap> {
        val svg = toTranscode.get()
        // A non-positive h() falls back to the width of the g() box; height does the same with
        // f().
        val width = svg.h().toInt().takeIf { it > 0 } ?: (svg.g().right - svg.g().left).toInt()
        val height = svg.f().toInt().takeIf { it > 0 } ?: (svg.g().bottom - svg.g().top).toInt()

        val rPicture = svg.o(width, height)

        val picture = PictureDrawable(rPicture)
        // createBitmap throws when either size is zero or less, so both fallbacks must give
        // positive sizes.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawPicture(picture.picture)
        return j_2(bitmap)
    }
}
