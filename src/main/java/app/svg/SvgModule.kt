/*
 * Registers the SVG pipeline with Glide: a stream decodes to SVG, which is then transcoded to a
 * Drawable or a Bitmap on request.
 */
package app.svg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import java.io.InputStream
import com.bumptech.glide.module.LibraryGlideModule
import com.caverock.androidsvg.SVG

@GlideModule
class SvgModule : LibraryGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append places the decoder after any InputStream decoders already registered, so those
        // are tried first.
        registry
            .register(SVG::class.java, Drawable::class.java, SvgToDrawableTranscoder(context))
            .register(SVG::class.java, Bitmap::class.java, SvgToBitmapTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }
}
