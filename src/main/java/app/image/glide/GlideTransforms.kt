/*
 * Holds one shared Glide bitmap transformation that fills the target size and keeps the top of the
 * image. TopCrop draws the source into a bitmap from the pool through a scale-and-translate
 * matrix. Its fixed ID feeds the disk cache key and the hash, and equals accepts any TopCrop, so
 * Glide's caches treat all instances as one transformation.
 */
package app.image.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max

object GlideTransforms {

    /**
     * Scales the image to fill the target, centred horizontally, and keeps its top part: only the
     * bottom is cropped.
     */
    val topCropCorners: Transformation<Bitmap> = TopCrop()

    private class TopCrop : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // The larger ratio makes the image cover both sides. For example, a 200x100 source
            // into 100x100 gives max(0.5, 1.0) = 1.0, so the image is drawn at 200x100.
            val scale = max(outWidth.toFloat() / toTransform.width, outHeight.toFloat() / toTransform.height)
            // When the source reports no config, ARGB_8888 is used.
            val result = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
            val matrix = Matrix().apply {
                setScale(scale, scale)
                // In that example, (100 - 200) / 2 = -50 shifts the image 50 px left to centre it.
                // There is no vertical shift, so a source that is too tall loses only its bottom.
                postTranslate((outWidth - toTransform.width * scale) / 2f, 0f)
            }
            Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
            return result
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(ID.toByteArray(CHARSET))
        }

        override fun equals(other: Any?) = other is TopCrop

        override fun hashCode() = ID.hashCode()

        companion object {
            private const val ID = "app.image.glide.GlideTransforms.TopCrop"
        }
    }
}
