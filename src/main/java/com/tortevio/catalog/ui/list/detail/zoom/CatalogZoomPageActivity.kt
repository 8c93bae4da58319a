/*
 * Shows catalogue pages passed in the launching intent one at a time in an image view, starting at
 * the given position, with previous and next buttons that stop at the list ends. Intent extras are
 * read lazily on first use and throw IllegalArgumentException naming the key when missing or of
 * the wrong type. A confirmed single tap is mapped into drawable pixels and tested against the
 * current page's frames; a hit with an offer id finishes the screen and sends that id to the
 * caller's ResultReceiver. Close and back use the exit transition only on the first page while J()
 * is false.
 */
package com.tortevio.catalog.ui.list.detail.zoom

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.ResultReceiver
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import com.tortevio.catalog.R
import com.tortevio.catalog.analytics.CatalogEventFactory
import com.tortevio.catalog.databinding.CatalogZoomPageBinding
import com.tortevio.core.repositories.store.data.Page
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.extensions.loadImageUrl
import kotlin.math.min

class CatalogZoomPageActivity(
) : BaseActivity<CatalogZoomPageBinding, ViewModel>(R.layout.catalog_zoom_page) {

    private val operationId: String by lazy {
        // The as? cast turns a value of another type into null, so it fails requireNotNull just
        // like a missing extra, with the key as the message.
        requireNotNull(intent?.extras?.get(EXTRA_OPERATION_ID) as? String) { EXTRA_OPERATION_ID }
    }
    private val pagePosition: Int by lazy {
        requireNotNull(intent?.extras?.get(EXTRA_PAGE_POSITION) as? Int) { EXTRA_PAGE_POSITION }
    }
    @Suppress("UNCHECKED_CAST")
    private val pageList: List<Page> by lazy {
        // Only the List type is checked at runtime; the element type is erased, so the cast itself
        // does not verify that items are Page.
        requireNotNull(intent?.extras?.get(EXTRA_PAGE_LIST) as? List<Page>) { EXTRA_PAGE_LIST }
    }
    private val resultReceiver: ResultReceiver by lazy {
        // Read under the platform's standard result-receiver key, and first resolved only when a
        // tap hits a frame with an offer id.
        requireNotNull(intent?.extras?.get("android.intent.extra.RESULT_RECEIVER") as? ResultReceiver) {
            "android.intent.extra.RESULT_RECEIVER"
        }
    }

    lateinit var gestureTap: GestureDetector

    /**
     * Index into pageList of the page on screen, kept within 0 to size minus 1 by the move
     * helpers.
     */
    private var currentPosition: Int = 0

    override fun initViews() = with(viewBinding) {
        // Seeded before the first load because loadImage reads pageList at this index.
        currentPosition = pagePosition
        loadImage(pageList[currentPosition].thumbUrl)

        setCurrentPosition(currentPosition)
        setPageCount(pageList.size)

        setOnCloseClick {
            if (isAtFirstPageUnzoomed()) {
                finishAfterTransition()
            } else {
                finish()
            }
        }

        setOnZoomOutClick {
            imageZoom.let {
                // Lowers the zoom by one fifth of maxZoom, but not below minZoom, and passes the
                // current scroll position; with maxZoom 5, current 1.5 and minZoom 1, S receives
                // 1.
                it.S((it.currentZoom - it.maxZoom / 5).coerceAtLeast(it.minZoom), it.scrollPosition.x, it.scrollPosition.y)
            }
        }

        setOnPreviousPageClick {
            // The index changes first so the load below reads the new page; at either end the
            // index stays put and the same page reloads.
            moveToPreviousPage()
            loadImage(pageList[currentPosition].thumbUrl)
        }

        setOnNextPageClick {
            moveToNextPage()
            loadImage(pageList[currentPosition].thumbUrl)
        }

        setOnZoomInClick {
            // Adds one fifth of maxZoom with no upper clamp here; with maxZoom 5 and current 1, S
            // receives 2.
            imageZoom.let { it.S(it.currentZoom + it.maxZoom / 5, it.scrollPosition.x, it.scrollPosition.y) }
        }

        gestureTap = GestureDetector(this@CatalogZoomPageActivity, GestureTapListener())
        // The listener returns the detector's result, so GestureDetector.onTouchEvent decides
        // whether the touch is consumed.
        imageZoom.setOnTouchListener { _, event ->
            gestureTap.onTouchEvent(event)
        }
    }

    override fun trackScreen() {
        analyticsTracker.trackScreenView(
                "INSTORE",
                "INSTORE_CATALOGUE_FLOW",
                listOf(CatalogEventFactory.createPageEvent(operationId, pagePosition.toString())),
        )
    }

    override fun onBackPressed() {
        // Away from the first page, or while J() is true, back finishes directly instead of
        // delegating to super.onBackPressed.
        if (!isAtFirstPageUnzoomed()) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (pageList.isEmpty()) finishAfterTransition()
    }

    /**
     * Navigates to the next page, staying on the last one.
     */
    private fun moveToNextPage() {
        // With 3 pages and index 2, min(2, 3) keeps the index at 2.
        currentPosition = min(pageList.size - 1, currentPosition + 1)
    }

    /**
     * Navigates to the previous page, staying on the first one.
     */
    private fun moveToPreviousPage() {
        currentPosition = (currentPosition - 1).coerceAtLeast(0)
    }

    private fun loadImage(url: String) = with(viewBinding) {
        imageZoom.M()
        // Both outcomes start the postponed enter transition, so a failed load does not leave it
        // waiting.
        imageZoom.loadImageUrl(
            url = url,
            onSuccess = { startPostponedEnterTransition() },
            onError = { startPostponedEnterTransition() }
        )
    }

    inner class GestureTapListener : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
            if (event != null) {
                // Frames are tested against the page now shown, not the launch position.
                val pageThumb = pageList[currentPosition]
                val drawable = viewBinding.imageZoom.drawable
                // bottom carries the intrinsic width, left the intrinsic height
                val imageBounds =
                    Rect(
                        drawable.intrinsicHeight,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        drawable.intrinsicWidth,
                    )
                val imagePoint = mapToImagePoint(drawable = drawable, x = event.x, y = event.y)

                pageThumb.frames?.forEach { frame ->
                    val relativeFrame = frame.relativeFrame ?: return@forEach
                    // Frame values are fractions of the image, scaled here to drawable pixels; x
                    // 0.25 and width 0.5 on a 1000 px wide image accept 250 to 750 inclusive.
                    val eventIsInFrameX =
                        imagePoint.x >= relativeFrame.x * imageBounds.bottom && imagePoint.x <= (relativeFrame.x + relativeFrame.width) * imageBounds.bottom
                    val eventIsInFrameY =
                        imagePoint.y >= relativeFrame.y * imageBounds.left && imagePoint.y <= (relativeFrame.y + relativeFrame.height) * imageBounds.left

                    if (eventIsInFrameX && eventIsInFrameY) {
                        // A frame with a null offer id is skipped and the loop goes on to the next
                        // frame.
                        val offerId = frame.offerID?.toInt() ?: return@forEach
                        finish()

                        resultReceiver.send(
                            RESULT_OK,
                            Bundle().apply { putInt(BUNDLE_KEY_OFFER_ID, offerId) },
                        )
                    }
                }
            }

            // Returns the superclass value rather than marking the tap as handled.
            return super.onSingleTapConfirmed(event)
        }

    }

    /**
     * Converts a touch point in view coordinates to drawable pixels by applying the inverse of the
     * image matrix.
     */
    private fun mapToImagePoint(drawable: Drawable, x: Float, y: Float): PointF {
        val (drawableX, drawableY) = viewBinding.imageZoom.let { photoView ->
            if (photoView.scaleX.isInfinite()) {
                val scaledX = drawable.intrinsicWidth * x / photoView.width
                val scaledY = drawable.intrinsicHeight * y / photoView.height
                scaledX to scaledY
            } else {
                val photoViewMatrix = Matrix()
                // Inverting the image matrix maps view coordinates back to drawable coordinates;
                // if it cannot be inverted, invert returns false and leaves the identity matrix,
                // so the point passes through unchanged.
                photoView.imageMatrix.invert(photoViewMatrix)
                val points = floatArrayOf(x, y)
                photoViewMatrix.mapPoints(points)
                points[0] to points[1]
            }
        }
        return PointF(drawableX, drawableY)
    }

    /**
     * True only at index 0 while J() on the image view is false.
     */
    private fun isAtFirstPageUnzoomed() = !viewBinding.imageZoom.J() && currentPosition == 0

    companion object {
        private const val EXTRA_OPERATION_ID = "operation_id"
        const val EXTRA_PAGE_LIST = "page_list"
        const val EXTRA_PAGE_POSITION = "page_position"
        /**
         * Key for the offer id in the Bundle sent with RESULT_OK.
         */
        const val BUNDLE_KEY_OFFER_ID = "offer_id"
    }

}
