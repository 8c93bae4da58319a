/*
 * Shows one product image full screen with zoom buttons, using the URL from the "product_url"
 * intent extra. onBindingCreated loads the image, then wires the close, zoom-in and zoom-out
 * buttons. Back and close choose between finish and finishAfterTransition based on isZoomedOut.
 */
package com.tortevio.catalog.ui.product.detail.zoom

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.tortevio.catalog.CatalogLayout
import com.tortevio.catalog.databinding.CatalogZoomProductBinding
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.extensions.loadImage

internal class CatalogZoomProductActivity :
    BaseActivity<CatalogZoomProductBinding, ViewModel>(layout = CatalogLayout.zoomProduct) {

    private val productUrl: String by lazy {
        // A missing extra throws here, while a blank string passes and is handled in onCreate.
        requireNotNull(intent?.extras?.get(PRODUCT_URL_KEY) as? String) { PRODUCT_URL_KEY }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (productUrl.isBlank()) {
            finishAfterTransition()
        }
    }

    private fun loadProductImage(productUrl: String) {
        viewBinding.imageZoom.M()
        // Both callbacks resume the postponed enter transition, so a failed load does not leave
        // the screen waiting.
        viewBinding.imageZoom.loadImage(productUrl,
            onSuccess = {
                startPostponedEnterTransition()
            },
            onFailed = {
                startPostponedEnterTransition()
            }
        )
    }

    private fun isZoomedOut() = !viewBinding.imageZoom.J()

    override fun onBackPressed() {
        if (!isZoomedOut()) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onBindingCreated() {
        loadProductImage(productUrl)

        viewBinding.onCloseClick = View.OnClickListener {
            if (isZoomedOut()) {
                finishAfterTransition()
            } else {
                finish()
            }
        }

        viewBinding.onZoomOutClick = View.OnClickListener {
            // Each step is a fifth of maxZoom, with a floor at minZoom. Example: maxZoom 5,
            // currentZoom 1.5 and minZoom 1 give 1.5 - 1 = 0.5, which becomes 1.
            val zoom = viewBinding.imageZoom.currentZoom - (viewBinding.imageZoom.maxZoom / 5)
            viewBinding.imageZoom.S(
                if (zoom < viewBinding.imageZoom.minZoom) viewBinding.imageZoom.minZoom else zoom,
                viewBinding.imageZoom.scrollPosition.x,
                viewBinding.imageZoom.scrollPosition.y,
            )
        }

        viewBinding.onZoomInClick = View.OnClickListener {
            // Same step of maxZoom / 5 upward, keeping the current scroll position.
            val zoom = viewBinding.imageZoom.currentZoom + (viewBinding.imageZoom.maxZoom / 5)
            viewBinding.imageZoom.S(
                zoom,
                viewBinding.imageZoom.scrollPosition.x,
                viewBinding.imageZoom.scrollPosition.y,
            )
        }

        // Both views are hidden once the binding is ready.
        viewBinding.progressBar.visibility = View.GONE
        viewBinding.zoomControls.visibility = View.GONE
    }

    companion object {
        private const val PRODUCT_URL_KEY: String = "product_url"
    }
}
