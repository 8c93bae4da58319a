/*
 * Holds WebP compression for bitmaps and maps a replay item's scale to a scale name.
 */
package app.capture

import android.graphics.Bitmap
import android.os.Build
import app.replay.ReplayItem
import java.io.ByteArrayOutputStream

internal class BitmapCompressor {
    private val logger = Logs.Logger("BitmapCompressorReusable")

    object ViewScale {
        @JvmStatic
        fun toScaleName(viewLight: ReplayItem): String {
            val scale = viewLight.scale()
            // Only a scale of exactly 1.0 gives 1. Any other value, such as 0.5 or 2.0, gives 2
            // before mapping.
            val capacityStrategy = if (scale == 1.0f) 1 else 2
            return ScaleMapper.map(capacityStrategy)
        }
    }

    companion object {
        @JvmStatic
        internal fun compressWebp(
            finalBitmap: Bitmap,
            quality: Int,
            byteArrayOutputStream: ByteArrayOutputStream,
        ) {
            // Build.VERSION_CODES.R is API 30. From there on the lossy WebP constant is used, and
            // older releases fall back to the deprecated WEBP format.
            val webpFormat =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Bitmap.CompressFormat.WEBP_LOSSY
                } else {
                    @Suppress("DEPRECATION")
                    Bitmap.CompressFormat.WEBP
                }
            // Writes the compressed bytes into the caller's stream at the given quality.
            finalBitmap.compress(
                webpFormat,
                quality,
                byteArrayOutputStream,
            )
        }
    }
}
