/*
 * Presents a bottom sheet whose buttons either open the order's edit page in a browser tab or hand
 * the view model's args to a cancellation sheet launcher. The launcher is built in onCreate from
 * the lazily injected factory. Its callback posts an empty fragment result and closes this sheet.
 * Web view actions from the view model are handled only between resume and pause.
 */
package com.tortevio.order.online.cancel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.bottomsheet.CancelModifyOrderSheetLauncher
import app.disposables.addTo
import app.disposables.onPause
import app.environment2.EnvironmentRepository
import app.observer.live.CancelModifyOrderDetailBottomSheetBase
import app.order.common.OrderOnlineListFactory
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.order.databinding.FragmentBottomSheetOrderCancelModifyBinding
import dagger.Lazy
import javax.inject.Inject

/**
 * Bottom sheet shown over an order, offering to modify it in a browser tab or to cancel it; a
 * cancellation closes it and is reported under "outputCancelModifyResultKey".
 */
class CancelModifyOrderDetailBottomSheetDialog : CancelModifyOrderDetailBottomSheetBase() {

    @Inject
    lateinit var viewModelFactory: Lazy<OrderOnlineListFactory>

    @Inject
    lateinit var browserTabsHelper: BrowserTabs

    @Inject
    lateinit var environmentRepository: EnvironmentRepository

    /**
     * lazy keeps one binding for the dialog's whole lifetime, and that binding is reused if the
     * view is recreated.
     */
    override val viewBinding: FragmentBottomSheetOrderCancelModifyBinding by lazy {
        FragmentBottomSheetOrderCancelModifyBinding.inflate(layoutInflater)
    }

    override val viewModel: CancelModifyOrderDetailBottomSheetDialogViewModel by viewModels()

    private lateinit var cancelOrderRoute: CancelModifyOrderSheetLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lazy.get builds the factory on first use. The launcher has to exist before the cancel
        // button is tapped, because the click reads this lateinit field.
        cancelOrderRoute = viewModelFactory.get().createCancelOrderSheetRoute(this) {
            setFragmentResult("outputCancelModifyResultKey", Bundle())
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.openOrderLinkOnClickListener = View.OnClickListener { viewModel.openEditPage() }
        viewBinding.noOpOnClickListener = View.OnClickListener { }
        viewBinding.navigateToOrderDetailOnClickListener = View.OnClickListener { cancelOrderRoute.show(viewModel.args) }
        viewBinding.onCloseButtonClickListener = View.OnClickListener { dismiss() }
        viewBinding.onDismissButtonClickListener = View.OnClickListener { dismiss() }
    }

    override fun onResume() {
        super.onResume()
        // The subscription is disposed on pause, so each resumed period has exactly one active
        // subscription.
        viewModel.actionState.subscribe { action ->
            when (action) {
                is CancelModifyOrderAction.OpenWebView -> browserTabsHelper.launch(requireContext(), action.url)
            }
        }.addTo(onPause)
    }
}
