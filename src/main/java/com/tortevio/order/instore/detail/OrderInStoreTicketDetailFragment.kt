/*
 * Shows one in-store ticket image from the view model's bitmap state, observed for as long as the
 * view lives. A loaded bitmap goes into the zoomable image view, a failure shows a long snackbar,
 * and a loading state changes nothing on screen.
 */
package com.tortevio.order.instore.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.error4.ErrorSnackbar
import app.lifecycle.observer.HiltOrderInStoreTicketDetailFragment
import base.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.tortevio.order.databinding.OrderStoreTicketDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import resource.Resource

/**
 * The picture of one receipt.
 */
@AndroidEntryPoint
class OrderInStoreTicketDetailFragment : HiltOrderInStoreTicketDetailFragment() {

    override val viewBinding: OrderStoreTicketDetailBinding by viewBinding()

    override val viewModel: OrderInStoreTicketDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast lets through only ErrorSnackbar failures, and any other error shows
        // nothing. On failure or loading the image already shown stays in place.
        viewModel.bitmapState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Resource.Success -> viewBinding.ticketImage.setImageBitmap(state.data)
                is Resource.Failure -> (state.error as? ErrorSnackbar)?.show(viewBinding.root, Snackbar.LENGTH_LONG)
                is Resource.Loading -> {}
            }
        }
    }
}
