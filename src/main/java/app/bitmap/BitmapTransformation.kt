package app.bitmap

import android.graphics.Bitmap
import app.pool.BitmapPool
import app.size.Size

/**
 * Transforms a [Bitmap], with a [BitmapPool] at hand.
 */
interface BitmapTransformation {
    /**
     * Suspends, so it must be called from a coroutine or another suspend function.
     */
    suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap

    /**
     * Key that identifies this transformation.
     */
    val key: String
}
