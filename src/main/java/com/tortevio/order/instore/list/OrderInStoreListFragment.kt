/*
 * Lists in-store receipts page by page. Tapping a receipt opens its ticket, passing the receipt's
 * barcode and the store parameter this screen was opened with. Two streams drive the view. Paging
 * data feeds the adapter, while a separate load state switches between the shimmer, the list and a
 * full message panel that can offer a retry.
 */
package com.tortevio.order.instore.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.observer4.OrderInStoreListBaseFragment
import app.observer4.OrderInStoreListFragmentArgs
import base.viewBinding
import com.tortevio.core.DialogAction
import com.tortevio.core.GenericData
import com.tortevio.core.TextResource
import com.tortevio.core.detachViewHostView
import com.tortevio.core.showInViewHost
import com.tortevio.order.databinding.FragmentOrderListBinding
import dagger.hilt.android.AndroidEntryPoint
import labels.ActionLabel
import order.instore.ui.OrderInStoreAdapter
import resource.Resource

/**
 * The in-store receipts, page by page; a receipt opens its ticket.
 */
@AndroidEntryPoint
class OrderInStoreListFragment : OrderInStoreListBaseFragment() {

    override val viewBinding: FragmentOrderListBinding by viewBinding()

    override val viewModel: OrderInStoreListViewModel by viewModels()

    private val args: OrderInStoreListFragmentArgs by navArgs()

    /**
     * The adapter is created with the fragment, so it outlives each view. The nav controller is
     * looked up only when an item is tapped.
     */
    private val receiptsAdapter = OrderInStoreAdapter { item ->
        findNavController().navigate(OrderStoreListDirections.actionToOrderStoreTicket(item.barcode, args.orderStoreParam))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rvOrders.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvOrders.adapter = receiptsAdapter
        viewModel.listLiveData.observe(viewLifecycleOwner) { receiptsAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            viewBinding.shimmer.isVisible = state is Resource.Loading
            // The shimmer shows only while loading and the list only on success, so a failure
            // hides both behind the message panel.
            viewBinding.rvOrders.isVisible = state is Resource.Success
            if (state is Resource.Failure) {
                val error = state.error
                // Missing error fields fall back to defaults: icon 0 and an empty title. When they
                // are null, the description and the retry button are left out.
                showInViewHost(GenericData.MessageData(error.icon ?: 0, TextResource.Plain(error.title.orEmpty()),
                    error.description?.let { TextResource.Plain(it) },
                    error.retryAction?.let { DialogAction(ActionLabel.retry, it) }, null), viewBinding.clContent)
            } else {
                // Any state other than a failure removes a message panel left by an earlier
                // failure.
                detachViewHostView(viewBinding.clContent)
            }
        }
    }
}
