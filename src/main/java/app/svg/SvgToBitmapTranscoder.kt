/*
 * Rasterizes an SVG into a new ARGB_8888 bitmap sized from the document, by rendering it to a
 * Picture and drawing that onto a canvas backed by the bitmap. The Options are not used.
 */
package app.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgToBitmapTranscoder : ResourceTranscoder<SVG, Bitmap> {
    override fun transcode(
        toTranscode: Resource<SVG>,
        options: Options
    ): Resource<Bitmap> {
        val svg = toTranscode.get()
        // A non-positive documentWidth falls back to the width of the documentViewBox; height does the same with
        // documentHeight.
        val width = svg.documentWidth.toInt().takeIf { it > 0 } ?: (svg.documentViewBox.right - svg.documentViewBox.left).toInt()
        // Example: documentHeight 0 with viewBox top 10 and bottom 58 gives a height of 48; both
        // sizes are truncated by toInt.
        val height = svg.documentHeight.toInt().takeIf { it > 0 } ?: (svg.documentViewBox.bottom - svg.documentViewBox.top).toInt()

        val rPicture = svg.renderToPicture(width, height)

        val picture = PictureDrawable(rPicture)
        // Each call allocates width*height*4 bytes, for example 80,000 bytes for 200x100. A size
        // of zero from both sources makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The wrapped picture is drawn directly, so the drawable's bounds play no part.
        canvas.drawPicture(picture.picture)
        return SimpleResource(bitmap)
    }
}
