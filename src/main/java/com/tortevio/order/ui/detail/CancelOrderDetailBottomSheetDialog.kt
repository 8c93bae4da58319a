/*
 * Shows a bottom sheet that confirms cancelling the OrderComplete passed under "order". The cancel
 * button asks OrderViewModel to cancel its sub-order, and stateCancelOrder drives both the
 * buttons' enabled flag and the outcome. On success it sets "on_cancel" on the previous back stack
 * entry, shows a snackbar, marks isCancelled and dismisses. dismissSheet hides the sheet and, when
 * isCancelled is set, posts "close" to the previous entry; the sheet callback then pops back to
 * orderHistoryFragment, or otherwise pops only this destination.
 */
package com.tortevio.order.ui.detail

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.core.analytics.track
import com.tortevio.core.repositories.customer.data.order.OrderComplete
import com.tortevio.order.OrderAnalytics
import com.tortevio.order.R
import com.tortevio.order.databinding.FragmentBottomSheetOrderCancelBinding
import com.tortevio.ui.base.BaseDialogFragment
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.data.UiState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import org.koin.android.viewmodel.ext.android.viewModel

internal class CancelOrderDetailBottomSheetDialog :
    BaseDialogFragment<FragmentBottomSheetOrderCancelBinding, ViewModel>(
        R.layout.fragment_bottom_sheet_order_cancel,
        R.id.cancelOrderDetailBottomSheetDialog
    ) {

    /**
     * Chooses where hiding leads: true pops to order history and sends "close". Both the dismiss
     * button and a successful cancel set it.
     */
    var isCancelled: Boolean = false
        private set

    private val viewModel: OrderViewModel by viewModel()

    private val order: OrderComplete by lazy {
        // Lazy lookup; throws IllegalArgumentException with message "order" when the argument is
        // missing or not an OrderComplete.
        requireNotNull(arguments?.get("order") as? OrderComplete) { "order" }
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout> = (dialog as BottomSheetDialog).behavior

    private fun findNavController() = NavHostFragment.findNavController(this)

    private fun getOrderComplete() = order

    private fun onCancelClick(v: View) {
        // Tracking precedes the check, so a tap with no sub-order is tracked but sends no request.
        trackCancelOrder()
        val subOrder = getOrderComplete().subOrder?.subOrder ?: return
        viewModel.cancelOrder(requireContext(), subOrder)
    }

    private fun onCloseClick(v: View) = dismissSheet()

    private fun onDismissClick(v: View) {
        // Unlike close, dismiss sets isCancelled, so it returns to order history and signals
        // "close" instead of popping one level.
        isCancelled = true
        dismissSheet()
    }

    private fun observeSheetState() {
        getBehavior().addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (isCancelled) {
                        // With inclusive false, every destination above orderHistoryFragment is
                        // removed and order history stays on top.
                        findNavController()
                            .popBackStack(R.id.orderHistoryFragment, false)
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        })
    }

    private fun dismissSheet() {
        // Hideable must be true before STATE_HIDDEN takes effect; the navigation itself happens in
        // the state callback.
        getBehavior().isHideable = true
        getBehavior().state = BottomSheetBehavior.STATE_HIDDEN
        if (isCancelled) {
            val previousNavBackStackEntry = findNavController().previousBackStackEntry
            previousNavBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("close")?.value = true
        }
    }

    private fun trackCancelOrder() {
        val order = getOrderComplete().subOrder?.subOrder ?: return
        tracker.track(
            "ORDER",
            "ORDER_DETAIL",
            "customer",
            "order_history",
            OrderAnalytics.getCustomDimensions("cancelOrder", order)
        )
    }

    override fun onBindingCreated() {
        super.onBindingCreated()
        observeSheetState()

        viewBinding.onCancelClickListener = View.OnClickListener(::onCancelClick)
        viewBinding.onCloseClickListener = View.OnClickListener(::onCloseClick)
        viewBinding.onDismissClickListener = View.OnClickListener(::onDismissClick)

        // IdleState marks a running request; buttons are disabled then, so a second cancel cannot
        // start mid-request.
        viewModel.stateCancelOrder.observe(this) { uiState ->
            viewBinding.enable = uiState !is UiState.IdleState

            // Other states only update the enabled flag.
            when (uiState) {
                is UiState.DismissResult -> {
                    /* Report the cancellation to the previous screen */
                    val previousNavBackStackEntry = findNavController().previousBackStackEntry
                    // Set before dismissing, while the previous entry is still on the back stack.
                    previousNavBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("on_cancel")?.value = true

                    // Anchored to the activity's content view because the sheet is about to hide.
                    Snackbar.make(
                        requireActivity().findViewById<View>(android.R.id.content),
                        getString(R.string.order_cancel_order_success_message),
                        Snackbar.LENGTH_LONG
                    ).show()

                    isCancelled = true
                    dismissSheet()
                }
                is UiState.Error<*> -> {
                    // The sheet stays open and isCancelled is left unchanged; the snackbar is
                    // attached to the dialog's decor view so it appears over the sheet.
                    val error = uiState.err as ErrorDetail
                    dialog?.window?.let { window ->
                        Snackbar.make(window.decorView, error.message, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
