/*
 * Forwards the user's confirmation to the view model and mirrors the resulting request state.
 * Success posts an empty fragment result and closes the sheet. A failure shows a long snackbar and
 * leaves the sheet open so the user can try again.
 */
package com.tortevio.order.online.cancel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.error4.ErrorSnackbar
import app.observer.live.CancelOrderDetailBottomSheetBase
import com.google.android.material.snackbar.Snackbar
import com.tortevio.order.databinding.FragmentBottomSheetOrderCancelBinding
import resource.Resource

/**
 * Confirms cancelling a sub-order; the buttons stay disabled while the request runs, and a
 * finished cancellation is reported under "outputResultKey".
 */
class CancelOrderDetailBottomSheetDialog : CancelOrderDetailBottomSheetBase() {

    override val viewBinding: FragmentBottomSheetOrderCancelBinding by lazy {
        FragmentBottomSheetOrderCancelBinding.inflate(layoutInflater)
    }

    override val viewModel: CancelOrderDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons are enabled before any state arrives, so they work while the state is still
        // empty.
        viewBinding.enable = true
        viewBinding.onCancelClickListener = View.OnClickListener { viewModel.cancelOrder() }
        viewBinding.onCloseClickListener = View.OnClickListener { dismiss() }
        viewBinding.onDismissClickListener = View.OnClickListener { dismiss() }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            viewBinding.enable = state !is Resource.Loading
            // The failure branch casts without a check, so the view model's error must be an
            // ErrorSnackbar.
            when (state) {
                is Resource.Success -> {
                    setFragmentResult("outputResultKey", Bundle())
                    dismiss()
                }
                is Resource.Failure -> (state.error as ErrorSnackbar).show(viewBinding.root, Snackbar.LENGTH_LONG)
                is Resource.Loading -> Unit
            }
        }
    }
}
