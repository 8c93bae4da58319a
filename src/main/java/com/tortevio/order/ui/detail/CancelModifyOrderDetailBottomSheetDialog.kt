/*
 * Shows a bottom sheet for the OrderComplete passed under "order_complete", from which the user
 * can open the order's page in a browser tab, navigate on with the same order under "order", or
 * close the sheet. Closing makes the sheet hideable and moves it to STATE_HIDDEN, and the state
 * callback registered in onBindingCreated then pops this destination while popOnHidden is still
 * true. Two signals pass through the back stack's savedStateHandle: "close" set on this entry by a
 * later screen hides the sheet without that pop, and "on_cancel" set here is relayed as true to
 * the previous entry.
 */
package com.tortevio.order.ui.detail

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.browsertabs.BrowserTabsLauncher
import com.tortevio.core.analytics.track
import com.tortevio.core.environment.Environment
import com.tortevio.core.repositories.customer.data.order.OrderComplete
import com.tortevio.order.OrderAnalytics
import com.tortevio.order.R
import com.tortevio.order.databinding.FragmentBottomSheetOrderCancelModifyBinding
import com.tortevio.order.ui.detail.binding.OrderCancelModifyInfo
import com.tortevio.ui.base.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.ext.android.inject

internal class CancelModifyOrderDetailBottomSheetDialog :
    BaseDialogFragment<FragmentBottomSheetOrderCancelModifyBinding, ViewModel>(
        R.layout.fragment_bottom_sheet_order_cancel_modify,
        R.id.cancelModifyOrderDetailBottomSheetDialog
    ) {

    /**
     * Gates the pop in the sheet callback; the "close" observer clears it before hiding, so that
     * hide leaves the back stack untouched.
     */
    private var popOnHidden = true

    private val environment: Environment by inject()

    private val browserTabs: BrowserTabsLauncher by inject()

    /**
     * Read lazily on first use; throws IllegalArgumentException with message "order_complete" when
     * the argument is absent or is not an OrderComplete.
     */
    private val orderComplete: OrderComplete by lazy {
        requireNotNull(arguments?.get("order_complete") as? OrderComplete) { "order_complete" }
    }

    /**
     * The cast only holds once the dialog exists and is a BottomSheetDialog, so this is called
     * from onBindingCreated onward.
     */
    private fun getBehavior(): BottomSheetBehavior<FrameLayout> = (dialog as BottomSheetDialog).behavior

    private fun findNavController() = NavHostFragment.findNavController(this)

    private fun getOrderComplete() = orderComplete

    /**
     * Tracking runs before the sub-order check, so a tap is tracked even when no URL opens. The
     * URL is referred/frontOffice-orderReference/subOrderReference, so with config "R", front
     * office "F", order reference "A" and sub-order reference "B" it becomes "R/F-A/B".
     */
    private fun openOrderLink(v: View) {
        trackUpdateOrder()
        val order = getOrderComplete().order
        val subOrder = getOrderComplete().subOrder?.subOrder ?: return
        browserTabs.launchUrl(
            requireContext(),
            "${environment.config.referred}/${subOrder?.frontOffice}-${order.reference}/${subOrder?.reference}"
        )
    }

    private fun noOp(v: View) = Unit

    private fun navigateToOrderDetail(v: View) {
        val actionId = R.id.action_cancelModifyOrderDetailBottomSheetToOrderDetail
        // NavController.navigate throws for an action the current destination does not define, so
        // the tap is ignored in that case.
        if (findNavController().currentDestination?.getAction(actionId) == null) return
        findNavController().navigate(actionId, bundleOf("order" to getOrderComplete()))
    }

    private fun onCloseButtonClick(v: View) = hideSheet()

    private fun onDismissButtonClick(v: View) = hideSheet()

    private fun observeSheetState() {
        getBehavior().addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN && popOnHidden) {
                    findNavController().popBackStack()
                }
            }
        })
    }

    private fun hideSheet() {
        // Hideable is set first because the behavior does not move a non-hideable sheet to
        // STATE_HIDDEN; reaching that state triggers the callback's pop.
        getBehavior().isHideable = true
        getBehavior().state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun trackUpdateOrder() {
        // With no sub-order nothing is tracked.
        val order = getOrderComplete().subOrder?.subOrder ?: return
        tracker.track(
            "ORDER",
            "ORDER_DETAIL",
            "customer",
            "order_history",
            OrderAnalytics.getCustomDimensions("updateOrder", order)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires when a later screen sets "close" on this entry's savedStateHandle; the sheet then
        // hides without popping itself.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("close")
            ?.observe(viewLifecycleOwner) {
                popOnHidden = false
                hideSheet()
            }

        /* Forward a cancellation reported by the next screen to the previous one */
        val previousNavBackStackEntry = findNavController().previousBackStackEntry
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("on_cancel")
            ?.observe(viewLifecycleOwner) {
                // Every "on_cancel" emission is forwarded as true, whatever value was received.
                previousNavBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("on_cancel")?.value = true
            }
    }

    override fun onBindingCreated() {
        super.onBindingCreated()
        // Registered here, after the dialog exists, so getBehavior's cast succeeds.
        observeSheetState()
        viewBinding.orderCancelModifyInfo = OrderCancelModifyInfo(getOrderComplete())
        viewBinding.openOrderLinkOnClickListener = View.OnClickListener(::openOrderLink)
        viewBinding.noOpOnClickListener = View.OnClickListener(::noOp)
        viewBinding.navigateToOrderDetailOnClickListener = View.OnClickListener(::navigateToOrderDetail)
        viewBinding.onCloseButtonClickListener = View.OnClickListener(::onCloseButtonClick)
        viewBinding.onDismissButtonClickListener = View.OnClickListener(::onDismissButtonClick)
    }
}
