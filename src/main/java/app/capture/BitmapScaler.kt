/*
 * Holds scaling state: a pool of reusable bitmaps, a reuse counter and a Paint used for scaling.
 */
package app.capture

import android.graphics.Bitmap
import android.graphics.Paint

internal class BitmapScaler(val bitmapProvider: ReusableBitmapProvider = ReusableBitmapProvider()) {
    var reuseCount = 0

    val reusableBitmaps: MutableList<Bitmap> = mutableListOf()
    /**
     * Bitmap filtering smooths pixels when a bitmap is drawn at a different size.
     */
    val paint = Paint().apply { isFilterBitmap = true }
}
