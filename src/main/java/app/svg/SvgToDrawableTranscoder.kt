/*
 * Turns an SVG into a Drawable by reusing the bitmap transcoder and wrapping its output in a
 * BitmapDrawable, so the result is a raster image, not a vector.
 */
package app.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgToDrawableTranscoder(private val context: Context) : ResourceTranscoder<SVG, Drawable> {
    private val bitmapTranscoder = SvgToBitmapTranscoder()

    override fun transcode(
        toTranscode: Resource<SVG>,
        options: Options
    ): Resource<Drawable> {
        val bitmap: Bitmap = bitmapTranscoder.transcode(toTranscode, options).get()

        // Passing resources sets the drawable's density from the display, so its intrinsic size
        // scales with screen density.
        return SimpleResource(BitmapDrawable(context.resources, bitmap))
    }
}
