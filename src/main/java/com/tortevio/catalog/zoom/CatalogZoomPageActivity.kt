/*
 * Shows catalog pages one at a time in a zoomable image view, which the user pages through with
 * buttons or swipes and zooms with buttons. The page list and starting index come from a
 * parcelable parameter in the launching intent. currentPage is the shared state that paging, image
 * loading, tap hit-testing and the close checks all read. Each page change clamps the index, then
 * reloads that page's image at reset zoom. A tap inside a page frame that carries an offer id ends
 * the activity with RESULT_OK and that id under "EXTRA_OFFER_ID".
 */
package com.tortevio.catalog.zoom

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ortiz.touchview.TouchImageView
import app.catalog.binding.CatalogBinding
import app.ui.extensions3.loadRoundedImage
import gestures.SwipeTouchListener
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import com.ortiz.touchview.OnTouchCoordinatesListener

class CatalogZoomPageActivity : CatalogZoomPageActivityBase() {
    /**
     * Index into parameter.pages of the page on screen; the increment and decrement helpers keep
     * it within 0 to pages.size - 1.
     */
    private var currentPage: Int = 0

    /**
     * Read on first use, which is in onCreate; a missing extra throws instead of leaving the
     * screen with no pages.
     */
    private val parameter: CatalogZoomPageParameter by lazy {
        intent.getParcelableExtra("PARAMETER") ?: throw IllegalArgumentException("Missing CatalogZoomPageParameter")
    }

    // Inflated on first access and released when the activity is destroyed
    override val viewBinding: CatalogBinding by object : ReadOnlyProperty<AppCompatActivity, CatalogBinding> {
        // Null until the first getValue and again after onDestroy, so a later access inflates a
        // fresh binding.
        private var cachedBinding: CatalogBinding? = null

        init {
            // Registered when the activity is constructed, since the delegate object is created
            // with it; lifecycle here is the activity's.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    cachedBinding = null
                }
            })
        }

        override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): CatalogBinding =
            cachedBinding ?: CatalogBinding.inflate(layoutInflater).also { cachedBinding = it }
    }

    override val viewModel: CatalogZoomPageViewModel by viewModels()

    /**
     * True only when the image is at its base zoom and the first page is shown.
     */
    private fun canCloseDirectly() = !viewBinding.imageView.isZoomed && currentPage == 0

    override fun onBackPressed() {
        if (!canCloseDirectly())
            finish()
        else
            super.onBackPressed()
    }

    /**
     * Clamps at 0, so stepping back from the first page keeps index 0 and reloads it.
     */
    private fun decrementPage() {
        currentPage--
        if (currentPage < 0) {
            currentPage = 0
        }
    }

    private fun incrementPage() {
        // Clamps at the last index: with 3 pages, stepping forward from index 2 goes to 3, then
        // back to 2.
        val maxPage = parameter.pages.size
        currentPage++
        if (currentPage >= maxPage) {
            currentPage = maxPage - 1
        }
    }

    private fun loadImage(url: String) {
        // Reset first so a new page does not open at the previous page's zoom and scroll.
        viewBinding.imageView.resetZoom()
        // Both the ready and the failed callbacks resume the postponed enter transition, so it
        // does not keep waiting when the image fails to load.
        viewBinding.imageView
            .loadRoundedImage(
                url = url,
                onReadyListener = {
                    startPostponedEnterTransition()
                },
                onFailedListener = {
                    startPostponedEnterTransition()
                },
            )
    }

    private fun showNextPage() {
        incrementPage()
        loadImage(parameter.pages[currentPage].thumbUrl)
    }

    private fun showPreviousPage() {
        decrementPage()
        loadImage(parameter.pages[currentPage].thumbUrl)
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Only in the base state does closing run the exit transition; otherwise the activity ends
        // without it.
        if (canCloseDirectly())
            finishAfterTransition()
        else
            finish()
    }

    private fun onZoomOutClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val imageView: TouchImageView = viewBinding.imageView
        // Steps down by one fifth of maxZoom and stops at minZoom: with maxZoom 5 and currentZoom
        // 1.5, 1.5 - 1 = 0.5 is raised to a minZoom of 1.
        var toScale: Float = imageView.currentZoom - imageView.maxZoom / 5
        if (toScale < imageView.minZoom) {
            toScale = imageView.minZoom
        }
        imageView.setZoomAnimated(
            toScale,
            imageView.scrollPosition.x,
            imageView.scrollPosition.y,
        )
    }

    private fun onPreviousClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showPreviousPage()
    }

    private fun onNextClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showNextPage()
    }

    private fun onZoomInClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val imageView: TouchImageView = viewBinding.imageView
        // Steps up by one fifth of maxZoom around the current scroll position, for example from 1
        // to 2 when maxZoom is 5.
        imageView.setZoomAnimated(
            imageView.currentZoom + imageView.maxZoom / 5,
            imageView.scrollPosition.x,
            imageView.scrollPosition.y,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no pages there is nothing to index, so the activity ends before currentPage is
        // used.
        if (parameter.pages.isEmpty()) {
            finishAfterTransition()
            return
        }

        currentPage = parameter.position
        loadImage(parameter.pages[currentPage].thumbUrl)
        viewBinding.setSelectedIndex(currentPage)
        viewBinding.setItemCount(parameter.pages.size)

        viewBinding.setOnBackClick(View.OnClickListener(::onCloseClick))
        viewBinding.setOnCloseClick(View.OnClickListener(::onZoomOutClick))
        viewBinding.setOnNextClick(View.OnClickListener(::onPreviousClick))
        viewBinding.setOnAddClick(View.OnClickListener(::onNextClick))
        viewBinding.setOnShareClick(View.OnClickListener(::onZoomInClick))

        //on image tap, return the offer ID of the tapped frame
        viewBinding.imageView.setOnTouchCoordinatesListener(object : OnTouchCoordinatesListener {
            // Holds the previous action, so a tap counts only when ACTION_UP comes right after
            // ACTION_DOWN; a move in between makes it a drag, and the drag is ignored.
            private var lastAction = -1

            override fun onTouchCoordinates(view: View, event: MotionEvent, bitmapPoint: PointF) {
                if (event.action == MotionEvent.ACTION_UP && lastAction == MotionEvent.ACTION_DOWN) {
                    lastAction = event.action
                    val actualPage = parameter.pages[currentPage]
                    val drawable = viewBinding.imageView.drawable
                    // frame.bottom ends up holding the intrinsic width and frame.right the
                    // intrinsic height, which scale the frames' relative coordinates below.
                    val frame = Rect(
                        drawable.intrinsicHeight,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        drawable.intrinsicWidth
                    )
                    // Each frame's relative box is scaled to drawable pixels: with relativeFrame.x
                    // 0.25, width 0.5 and an intrinsic width of 800, x must lie in 200..600, and y
                    // is checked the same way against the height.
                    actualPage.frames?.forEach { pFrame ->
                        pFrame.relativeFrame?.let { relativeFrame ->
                            if (bitmapPoint.x in (relativeFrame.x * frame.bottom)..((relativeFrame.x + relativeFrame.width) * frame.bottom) &&
                                bitmapPoint.y in (relativeFrame.y * frame.right)..((relativeFrame.y + relativeFrame.height) * frame.right)
                            ) {
                                //find offer ID
                                pFrame.offerID?.let { offerId ->
                                    setResult(Activity.RESULT_OK, Intent().apply {
                                        putExtra(
                                            "EXTRA_OFFER_ID",
                                            ResultZoomPage.OfferId(offerId)
                                        )
                                    })
                                    // Ends the screen so the caller receives the tapped offer's
                                    // id.
                                    finish()
                                }
                            }
                        }
                    }
                } else
                    lastAction = event.action
            }
        })

        //touch gestures on the image move to the next or previous page
        viewBinding.imageView.setOnTouchListener(
            SwipeTouchListener(
                onSwipeLeft = { showNextPage() },
                onSwipeRight = { showPreviousPage() },
                context = viewBinding.imageView.context,
            )
        )
    }
}
