package app.svg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import java.io.InputStream
import jb.c_2
import rb.g_2

class SvgModule : c_2() {

    override fun a(context: Context, glide: Glide, registry: Registry) {
        // Transcoders are registered per output type. append puts the decoder after any already
        // registered for InputStream.
        registry
            .register(g_2::class.java, Drawable::class.java, SvgToDrawableTranscoder(context))
            .register(g_2::class.java, Bitmap::class.java, SvgToBitmapTranscoder())
            .append(InputStream::class.java, g_2::class.java, SvgDecoder())
    }
}
