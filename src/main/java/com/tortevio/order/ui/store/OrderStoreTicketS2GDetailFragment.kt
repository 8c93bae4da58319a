/*
 * Shows the content of one purchase ticket. The Purchase is read from the fragment arguments and
 * passed to the view model when it is created. The fragment then reacts to the view model's state.
 * While idle it shows loading. A DismissResult fills the binding and the ticket list, and an Empty
 * state only hides loading.
 */
package com.tortevio.order.ui.store

import com.tortevio.core.repositories.customer.myauchan.data.purchase.Purchase
import com.tortevio.order.R
import com.tortevio.order.databinding.OrderStoreTicketS2GDetailBinding
import com.tortevio.order.ui.adapter.TicketDetailAdapter
import com.tortevio.order.ui.detail.binding.PurchaseBindingData
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.data.UiState
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Ticket detailed view to see its content
 */
class OrderStoreTicketS2GDetailFragment : BaseFragment<OrderStoreTicketS2GDetailBinding, OrderStoreTicketS2GDetailViewModel>(R.layout.order_store_ticket_s2_g_detail) {

    companion object {
        const val EXTRA_PURCHASE = "EXTRA_PURCHASE"
    }

    /**
     * Null when the arguments lack EXTRA_PURCHASE or hold something other than a Purchase, because
     * the safe cast yields null instead of throwing; the value is read once and cached.
     */
    private val purchase : Purchase? by lazy {
        arguments?.get(EXTRA_PURCHASE) as? Purchase
    }

    /**
     * The purchase is read inside the parameters lambda when the view model is first created, so
     * the arguments must already be set by then.
     */
    private val viewModel: OrderStoreTicketS2GDetailViewModel by viewModel { parametersOf(purchase) }

    private var adapter: TicketDetailAdapter? = null

    override fun observeState() {
        // States other than the three handled below fall through the when and leave the view
        // unchanged.
        viewModel.state.observe(this) {
            when (it) {
                is UiState.IdleState -> binding.loading = true
                is UiState.DismissResult<PurchaseBindingData> -> {
                    binding.purchaseData = it.data
                    // A new adapter is built from the nested list on every result instead of
                    // updating the previous one.
                    adapter = TicketDetailAdapter(it.data.data)
                    binding.ticketList.adapter = adapter
                    binding.loading = false
                }
                is UiState.Empty -> {
                    binding.loading = false
                }
            }
        }
    }

    override fun provideViewModel(): OrderStoreTicketS2GDetailViewModel {
        return viewModel
    }

}
