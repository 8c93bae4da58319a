/*
 * Shows a full-screen gallery of image URLs taken from the launching intent, with a snapping strip
 * and a zoomable main image. currentPosition tracks the shown page, and every way of changing page
 * (the adapter callback, swipes, resume) goes through showPage, which scrolls the strip, loads the
 * image and moves the adapter's selection. The enter transition is postponed in onCreate and
 * released once an image loads, fails, or is absent. Back and close keep their transition exit
 * only at the starting image and zoom; otherwise they call finish.
 */
package com.tortevio.android.gallery

import android.os.Build
import android.os.Bundle
import android.transition.AutoTransition
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.gallery.ImageAdapter
import com.tortevio.android.gallery.databinding.ActivityProductPhotoBinding
import com.tortevio.core.route.activity.PhotoGalleryRouteParameter
import app.ui.extensions.addSpacingDecoration
import app.util.floatDpToPx
import gestures.SwipeTouchListener
import app.ui.extensions3.loadRoundedImage
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import transitions.WindowTransition

class PhotoGalleryActivity : BasePhotoGalleryActivity() {

    // Inflated on first access and released when the activity is destroyed
    override val viewBinding by object : ReadOnlyProperty<AppCompatActivity, ActivityProductPhotoBinding> {
        private var binding: ActivityProductPhotoBinding? = null

        // Registered when the activity is constructed, because the delegate object is created
        // along with the property.
        init {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }

        override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): ActivityProductPhotoBinding {
            return binding ?: ActivityProductPhotoBinding.inflate(layoutInflater).also { binding = it }
        }
    }

    override val viewModel by viewModels<PhotoGalleryActivityViewModel>()

    /**
     * Set by showPage; starts from the route parameter only in onCreate.
     */
    private var currentPosition = 0

    override fun onBackPressed() {
        if (isAtInitialZoomAndPosition()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature must run before any content is set, hence before super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)

        // Held until loadImage's success or error callback, or showPage when there is no image,
        // runs startPostponedEnterTransition, so the transition never stays stuck.
        postponeEnterTransition()
        window.sharedElementEnterTransition = AutoTransition().apply { duration = 200L }
        window.sharedElementExitTransition = AutoTransition().apply { duration = 200L }
        window.exitTransition = WindowTransition()
        window.enterTransition = WindowTransition()

        // Falls back to 0 when the intent carries no parameter; the value is not range-checked
        // here.
        currentPosition = getRouteParameter()?.position ?: 0

        val recyclerView = viewBinding.imagesRecyclerView
        // Missing URLs give an empty adapter, and the adapter reports chosen positions through
        // showPage.
        recyclerView.adapter = ImageAdapter(getRouteParameter()?.imagesUrls.orEmpty(), ::showPage)
        recyclerView.addSpacingDecoration(16F.floatDpToPx())
        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView)

        viewBinding.closeButton.setOnClickListener(::onCloseClicked)

        // Swipes change page only at minimum zoom, so dragging a zoomed image does not turn the
        // page.
        viewBinding.imageZoom.setOnTouchListener(
            SwipeTouchListener(
                { if (viewBinding.imageZoom.minZoom == viewBinding.imageZoom.currentZoom) showNextPage() },
                { if (viewBinding.imageZoom.minZoom == viewBinding.imageZoom.currentZoom) showPreviousPage() },
                viewBinding.imageZoom.context
            )
        )

        viewBinding.zoomInButton.apply { setOnClickListener(::zoomIn) }
        viewBinding.zoomOutButton.apply { setOnClickListener(::zoomOut) }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the image reloads and its zoom resets.
        showPage(currentPosition)
    }

    /**
     * True only when unzoomed and on the starting index (0 if the parameter is absent).
     */
    private fun isAtInitialZoomAndPosition(): Boolean =
        !viewBinding.imageZoom.isZoomed && currentPosition == (getRouteParameter()?.position ?: 0)

    private fun showPreviousPage() {
        currentPosition--
        if (currentPosition < 0) {
            // Wraps backward: from 0 with 5 images, position becomes 4.
            currentPosition = (viewBinding.imagesRecyclerView.adapter?.itemCount ?: 0) - 1
        }
        showPage(currentPosition)
    }

    /**
     * Reads the intent extra on every call rather than caching it; API 33 and up use the typed
     * overload.
     */
    private fun getRouteParameter(): PhotoGalleryRouteParameter? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("PARAMETER", PhotoGalleryRouteParameter::class.java)
        else
            intent.getParcelableExtra("PARAMETER") as PhotoGalleryRouteParameter?
    }

    private fun showNextPage() {
        currentPosition++
        if (currentPosition > (viewBinding.imagesRecyclerView.adapter?.itemCount ?: 0) - 1) {
            // Wraps forward: at 4 of 5 images, 5 exceeds the last index 4, so position becomes 0.
            currentPosition = 0
        }
        showPage(currentPosition)
    }

    private fun showPage(position: Int) {
        currentPosition = position

        viewBinding.imagesRecyclerView.scrollToPosition(position)

        // A missing parameter or out-of-range position loads nothing, so the postponed transition
        // is started here instead.
        getRouteParameter()?.imagesUrls?.getOrNull(position)?.let { currentUrl ->
            loadImage(currentUrl)
        } ?: startPostponedEnterTransition()

        (viewBinding.imagesRecyclerView.adapter as ImageAdapter).let {
            // Both the old and new items are rebound so each reflects the updated
            // selectedPosition.
            it.notifyItemChanged(it.selectedPosition)
            it.selectedPosition = position
            it.notifyItemChanged(position)
        }
    }

    private fun loadImage(imageUrl: String) {
        // Reset first so a new image never keeps the previous zoom.
        viewBinding.imageZoom.resetZoom()
        viewBinding.imageZoom.loadRoundedImage(
            url = imageUrl,
            onReadyListener = { startPostponedEnterTransition() },
            onFailedListener = { startPostponedEnterTransition() }
        )
    }

    private fun zoomIn(view: View) {
        viewBinding.imageZoom.apply {
            // Each step is a fifth of maxZoom, applied around the current scroll position;
            // example: maxZoom 5 and currentZoom 1 give 2.
            val zoomLevelSteps = maxZoom / 5
            val newZoomLevel = currentZoom + zoomLevelSteps
            setZoom(newZoomLevel, scrollPosition.x, scrollPosition.y)
        }
    }

    private fun zoomOut(view: View) {
        viewBinding.imageZoom.apply {
            val zoomLevelSteps = maxZoom / 5
            // Example: maxZoom 5, currentZoom 1.5 and minZoom 1 give 0.5, clamped to 1.
            val newZoomLevel = (currentZoom - zoomLevelSteps).coerceAtLeast(minZoom)
            setZoom(newZoomLevel, scrollPosition.x, scrollPosition.y)
        }
    }

    /**
     * finishAfterTransition is used only from the starting state; otherwise the activity ends with
     * finish.
     */
    private fun onCloseClicked(view: View) {
        if (isAtInitialZoomAndPosition()) {
            finishAfterTransition()
        } else {
            finish()
        }
    }
}
