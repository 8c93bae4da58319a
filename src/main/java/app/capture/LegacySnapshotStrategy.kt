/*
 * Supplies a capture strategy that hands its caller a capturer built on the view's legacy drawing
 * cache. Both encode paths draw a view to a bitmap, compress it as lossless PNG and turn the bytes
 * into a string.
 */
package app.capture

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import java.io.ByteArrayOutputStream

internal class LegacySnapshotStrategy : ScreenRequest {

    /**
     * The callback fires synchronously on the calling thread, and each request gets a fresh
     * capturer.
     */
    override fun requestCapture(captureCallback: ScreenRequest.CaptureCallback) =
        captureCallback.onCaptureReady(captureResult = DefaultViewCapturer())

    class DefaultViewCapturer() : ScreenRequest.CaptureResult {
        override val isAvailable: Boolean
            get() = false

        // Unlike encodeView, the size check runs on the drawn bitmap, so a failed cache build
        // still encodes the 1x1 fallback bitmap rather than returning an empty string.
        override fun encodeViewGroup(viewGroup: ViewGroup): String {
            val bitmap = viewGroup.drawToBitmap()
            return if (bitmap.height > 0 && bitmap.width > 0) {
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.toByteArray().encodeToString()
            } else {
                ""
            }
        }

        @Suppress("deprecation")
        override fun encodeView(view: View): String {
            // A zero width or height skips drawing entirely, and an empty byte array is encoded
            // instead.
            val bytes = if (view.height > 0 && view.width > 0) {
                view.drawToBitmap()
                    .let { bitmap ->
                        val stream = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.toByteArray()
                    }
            } else {
                ByteArray(0)
            }

            return bytes.encodeToString()
        }

        override fun drawToBitmap(
            view: View
        ): Bitmap {
            // Temporarily forces the drawing cache on, then restores the view's previous flags
            val drawingCacheEnabled = view.isDrawingCacheEnabled
            val willNotCacheDrawing = view.willNotCacheDrawing()
            val willNotDraw = view.willNotDraw()
            view.isDrawingCacheEnabled = true
            view.setWillNotCacheDrawing(false)
            view.setWillNotDraw(false)
            // Lays the view out again at its current bounds so the cache is built at its present
            // size.
            view.layout(view.left, view.top, view.right, view.bottom)
            view.buildDrawingCache()
            val drawingCache = view.drawingCache
            val bitmap = if (drawingCache == null) {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            } else {
                // Copying detaches the result from the view-owned cache, which disabling the cache
                // again below can destroy.
                drawingCache.copy(Bitmap.Config.ARGB_8888, false)
            }
            view.isDrawingCacheEnabled = drawingCacheEnabled
            view.setWillNotCacheDrawing(willNotCacheDrawing)
            view.setWillNotDraw(willNotDraw)
            return bitmap
        }

        // The result is always empty, whatever bounds are passed.
        override fun getPlaceholder(left: Int, top: Int, right: Int, bottom: Int): String = ""
    }
}
