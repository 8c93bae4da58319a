/*
 * Shows a set of product images passed in the launching intent as a full-screen viewer with a
 * zoomable main image and a snapping thumbnail strip. Choosing an image by thumbnail tap or the
 * previous/next buttons updates currentIndex, scrolls the strip and loads that image's largest
 * format into the zoom view. The enter transition is postponed in onCreate and resumed only once
 * the first image finishes loading or fails. Closing uses the shared-element return only when the
 * first image is shown unzoomed; otherwise the activity simply finishes.
 */
package com.tortevio.product.ui.zoom

import android.os.Bundle
import android.transition.AutoTransition
import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearSnapHelper
import app.util.dpToPx
import com.tortevio.core.repositories.search.data.image.Image
import com.tortevio.product.ProductLayouts
import com.tortevio.product.databinding.ProductPhotoBinding
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.bindings.setItemSpacing
import com.tortevio.ui.extensions.loadUrl

class ProductPhotoActivity : BaseActivity<ProductPhotoBinding, ViewModel>(ProductLayouts.PRODUCT_PHOTO) {
    /**
     * Index into the intent's image list of the image currently shown; the buttons, thumbnail taps
     * and the close logic all read it.
     */
    private var currentIndex = 0

    companion object {
        const val PARAM_IMAGES = "images"
    }

    override fun initViews() {
        getImagesFromIntent()?.firstOrNull()?.let { loadImage(it) }
        viewBinding.position = currentIndex
        // Null when the intent carries no image array.
        viewBinding.imageCount = getImagesFromIntent()?.size
        getImagesFromIntent()?.let { images ->
            imagesAdapter = ImagesAdapter(images) {
                // A thumbnail tap sets the index directly, so the selectImage early return and
                // adapter refresh are not involved.
                currentIndex = it
                viewBinding.imageList.scrollToPosition(currentIndex)
                getImagesFromIntent()?.getOrNull(currentIndex)?.let { loadImage(it) }
            }
        }
        // The snap helper makes a fling settle with one thumbnail aligned.
        LinearSnapHelper().also { layoutManager ->
            viewBinding.imageList.also { recyclerView ->
                recyclerView.adapter = imagesAdapter
                recyclerView.setItemSpacing(16f.dpToPx)
                layoutManager.attachToRecyclerView(recyclerView)
            }
        }

        viewBinding.onCloseClick = View.OnClickListener(this::onCloseClick)
        viewBinding.onZoomOutClick = View.OnClickListener(this::onZoomOutClick)
        viewBinding.onPreviousClick = View.OnClickListener(this::onPreviousClick)
        viewBinding.onNextClick = View.OnClickListener(this::onNextClick)
        viewBinding.onZoomInClick = View.OnClickListener(this::onZoomInClick)
    }

    /**
     * Re-reads and casts the extra on every call, so each caller gets a fresh list.
     */
    private fun getImagesFromIntent() =
        intent.getParcelableArrayExtra(PARAM_IMAGES)?.map { it as Image }?.toList()

    override fun initTransitions() {
        // A window feature has to be requested before content is added to the window.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        window.sharedElementEnterTransition = AutoTransition().apply {
            duration = 200
        }

        window.sharedElementExitTransition = AutoTransition().apply {
            duration = 200
        }

        window.exitTransition = com.google.android.material.transition.platform.MaterialFadeThrough()
        window.enterTransition = com.google.android.material.transition.platform.MaterialFadeThrough()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held until loadImage reports success or error; if the first image has no URL nothing
        // would resume it, so it is resumed here at once.
        postponeEnterTransition()
        if (getImagesFromIntent()?.firstOrNull()?.maxFormat()?.url == null) {
            startPostponedEnterTransition()
        }
    }

    override fun onDestroy() {
        imagesAdapter = null
        super.onDestroy()
    }

    private fun onCloseClick(view: View) {
        if (isAtInitialState()) {
            finishAfterTransition()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        if (!isAtInitialState()) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only in this state does the screen match the view it opened from, so the shared-element
     * return lines up.
     */
    private fun isAtInitialState(): Boolean {
        return (!viewBinding.imageZoom.isZoomed && currentIndex == 0)
    }

    private fun onPreviousClick(view: View) {
        val previous = currentIndex - 1
        // At index 0 this gives selectImage(0), which returns early because nothing changes.
        selectImage(if (previous < 0) 0 else previous)
    }

    private fun onNextClick(view: View) {
        val count = viewBinding.imageList.adapter?.itemCount ?: 0
        val next = currentIndex + 1
        selectImage(if (next >= count) count - 1 else next)
    }

    private fun selectImage(index: Int) {
        // Skipping the same index avoids resetting zoom and reloading an image already shown.
        if (currentIndex == index) {
            return
        }
        currentIndex = index
        viewBinding.imageList.scrollToPosition(currentIndex)
        getImagesFromIntent()?.getOrNull(currentIndex)?.let { loadImage(it) }
        (viewBinding.imageList.adapter as ImagesAdapter).apply {
            selectedPosition = currentIndex
            notifyDataSetChanged()
        }
    }

    private fun onZoomInClick(view: View) {
        viewBinding.imageZoom.let {
            // Each press adds one fifth of maxZoom, keeping the current scroll centre.
            it.setZoom(it.currentZoom + (it.maxZoom / 5), it.scrollPosition.x, it.scrollPosition.y)
        }
    }

    private fun onZoomOutClick(view: View) {
        viewBinding.imageZoom.let {
            val resultZoom = it.currentZoom - (it.maxZoom / 5)
            // With maxZoom 5, minZoom 1 and currentZoom 1.5, the result 0.5 is raised to 1.
            val zoom = if (resultZoom < it.minZoom) it.minZoom else resultZoom
            it.setZoom(zoom, it.scrollPosition.x, it.scrollPosition.y)
        }
    }

    /**
     * Has no backing field; it reads and writes the RecyclerView's adapter, so setting null in
     * onDestroy detaches it.
     */
    private var imagesAdapter: ImagesAdapter?
        get() = viewBinding.imageList.adapter as? ImagesAdapter
        set(value) {
            viewBinding.let {
                it.imageList.adapter = value
            }
        }

    private fun loadImage(image: Image) {
            // Each new image starts unzoomed.
            viewBinding.imageZoom.resetZoom()
            // Both callbacks resume the postponed transition, so a failed load doesn't leave the
            // enter animation waiting.
            image.maxFormat()?.url?.let {
                viewBinding.imageZoom.let { imageView ->
                    imageView.loadUrl(it, onSuccess = {
                        startPostponedEnterTransition()
                    }, onError = {
                        startPostponedEnterTransition()
                    })
                }
            }
    }
}
