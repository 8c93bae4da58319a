/*
 * Shows a voucher image for a loyalty card and lets the user zoom it. The card and voucher URL
 * come from fragment arguments and are handed to the view model when it is created. The fragment
 * observes the view model's UI state, decoding image bytes into a bitmap on a DismissResult and
 * showing a snackbar on an error. Zoom buttons bound through the binding change the image's zoom
 * by a fifth of its maximum and keep its scroll position.
 */
package com.tortevio.voucher.ui.detail

import android.graphics.BitmapFactory
import android.view.View
import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCard
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.data.UiState
import com.tortevio.voucher.R
import com.tortevio.voucher.databinding.VoucherDetailBinding
import com.tortevio.voucher.ui.data.VoucherImageData
import com.google.android.material.snackbar.Snackbar
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VoucherDetailFragment : BaseFragment<VoucherDetailBinding, VoucherDetailViewModel>(R.layout.voucher_detail) {

    /**
     * Read on first access; a missing argument, or one of another type, throws
     * IllegalArgumentException.
     */
    private val loyaltyCard: LoyaltyCard by lazy {
        arguments?.get("loyalty_card") as? LoyaltyCard ?: throw IllegalArgumentException("loyalty_card")
    }

    private val voucherUrl: String by lazy {
        arguments?.get("VOUCHER_URL") as? String ?: throw IllegalArgumentException("VOUCHER_URL")
    }

    /**
     * Resolving the view model on first access reads both lazy arguments, so a missing one fails
     * at that point.
     */
    private val viewModel: VoucherDetailViewModel by viewModel { parametersOf(loyaltyCard, voucherUrl) }

    private fun handleState(state: UiState) {
        when (state) {
            is UiState.IdleState -> {}

            is UiState.DismissResult<*> -> {
                viewBinding.voucherImage.M()
                // The payload must be VoucherImageData; any other type throws ClassCastException.
                val imageData = state.data as VoucherImageData
                val bMap =
                    BitmapFactory.decodeByteArray(imageData.data, 0, imageData.data.size)
                viewBinding.voucherImage.apply {
                    setImageBitmap(bMap)
                }
                viewBinding.voucherImage.Q(2f, 0f, 0f)
            }

            is UiState.Error -> {
                // Only an ErrorDetail produces a snackbar; other error details show nothing.
                if (state.detail is ErrorDetail) {
                    Snackbar.make(viewBinding.root, state.detail.message, Snackbar.LENGTH_LONG)
                        .apply {
                            show()
                        }
                }
            }

            else -> {}
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.uiState.observe(viewLifecycleOwner) {
            handleState(it)
        }
        viewBinding.setZoomOutListener { zoomOut(it) }
        viewBinding.setZoomInListener { zoomIn(it) }
    }

    private fun zoomOut(view: View) {
        viewBinding.voucherImage.run {
            // The step is a fifth of maxZoom: with maxZoom 10 and currentZoom 3, zoom becomes 1,
            // then it is raised to minZoom if it falls below that.
            var zoom = currentZoom - maxZoom / 5
            if (zoom < minZoom) {
                zoom = minZoom
            }
            S(zoom, scrollPosition.x, scrollPosition.y)
        }
    }

    private fun zoomIn(view: View) {
        viewBinding.voucherImage.run {
            var zoom = currentZoom + maxZoom / 5
            S(zoom, scrollPosition.x, scrollPosition.y)
        }
    }

    companion object
}
