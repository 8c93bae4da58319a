/*
 * Shows one completed order passed in the fragment arguments under "order", handing it to a
 * Koin-built OrderDetailViewModel and rendering that view model's detail state as a status
 * timeline and a product list. The click handlers are wired in setupViewModelObservers and lead to
 * the sub-order, barcode and order-search screens through the NavController. Cancellation goes
 * through the previous back stack entry's saved state under "on_cancel": when that value reaches
 * this fragment it sets cancelRequested and forces a cancel on the view model, and onStop writes
 * true back to that same key once cancelRequested is set.
 */
package com.tortevio.order.ui.detail

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import com.tortevio.core.analytics.tag
import com.tortevio.core.analytics.view
import com.tortevio.core.repositories.customer.data.order.DeliveryCode
import com.tortevio.core.repositories.customer.data.order.OrderComplete
import com.tortevio.core.repositories.customer.data.order.SubOrder
import com.tortevio.core.repositories.journey.JourneyRepository
import com.tortevio.order.OrderAnalytics
import com.tortevio.order.R
import com.tortevio.order.databinding.OrderDetailBinding
import com.tortevio.order.ui.detail.adapter.ProductsAdapter
import com.tortevio.order.ui.detail.adapter.TimelineAdapter
import com.tortevio.order.ui.detail.binding.TimelineEntry
import com.tortevio.product.zendevan.ContextPickerDialogFragment
import com.tortevio.product.ui.items.ProductItem
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.data.UiState
import com.tortevio.ui.extensions.observeData
import com.tortevio.ui.extensions.observeEvent
import com.tortevio.ui.transition.reorderFreeFadeTransition
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class OrderDetailFragment : BaseFragment<OrderDetailBinding, ViewModel>(R.layout.order_detail) {

    /**
     * Resolved on first use, so any read before arguments are set, or with a missing or
     * non-OrderComplete "order" argument, throws IllegalArgumentException.
     */
    private val orderComplete by lazy {
        arguments?.get("order") as? OrderComplete
            ?: throw IllegalArgumentException("order")
    }

    /**
     * The view model gets the same order instance as its constructor parameter, so reading it also
     * forces orderComplete.
     */
    override val viewModel by viewModel<OrderDetailViewModel> { parametersOf(orderComplete) }

    private val journeyRepository: JourneyRepository by inject()

    /**
     * Looked up again on every access rather than cached.
     */
    private val navController: NavController
        get() = NavHostFragment.findNavController(this)

    /**
     * Set only by the "on_cancel" observer in onViewCreated and read in onStop.
     */
    private var cancelRequested: Boolean = false

    private fun trackOrderDetail(order: SubOrder) {
        analyticsTracker.tag(
            "ORDER",
            "ORDER_DETAIL",
            "customer",
            "order_history",
            OrderAnalytics.summary("detailsOrder", order)
        )
    }

    /**
     * Only when a cancel was requested here does the previous entry's "on_cancel" value get set to
     * true.
     */
    override fun onStop() {
        super.onStop()

        if (cancelRequested) {
            navController.previousBackStackEntry
                ?.savedStateHandle
                ?.getLiveData<Boolean>("on_cancel")
                ?.value = true
        }
    }

    override fun setupViewModelObservers() {
        super.setupViewModelObservers()

        // Each context event opens a picker dialog in the child fragment manager.
        viewModel.context.observeEvent(this) {
            ContextPickerDialogFragment.newInstance(it).show(childFragmentManager, ContextPickerDialogFragment.TAG)
        }

        binding.run {
            toggle = View.OnClickListener { this@OrderDetailFragment.toggleSubOrderExpanded() }
            // Starts collapsed; toggleSubOrderExpanded flips this flag.
            expanded = false
            goSubOrder = View.OnClickListener { this@OrderDetailFragment.navigateToSubOrder() }
            goBarcode = View.OnClickListener { this@OrderDetailFragment.navigateToBarcode() }
            goOrder = View.OnClickListener { this@OrderDetailFragment.navigateToOrderComplete() }

            orderDetailProducts.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    // If the divider drawable can't be resolved, the decoration keeps its default
                    // drawable.
                    ContextCompat.getDrawable(requireContext(), R.drawable.order_products_detail_item_divider)?.let {
                        this.setDrawable(it)
                    }
                }
            )
        }

        viewModel.detail.observeData(this) {
            when (it) {
                is UiState.DismissResult -> {
                    binding.error = null
                    binding.loading = false

                    // order is the first subOrder level and orderClosed the one nested inside it;
                    // the timeline needs the nested one.
                    val order = it.binding.order.subOrder
                    val orderClosed = order?.subOrder

                    binding.run {
                        // Sets the layout's binding variable to the loaded data, not the
                        // fragment's binding.
                        binding = it.binding

                        // With no nested sub-order, the timeline adapter is left as it was.
                        orderClosed?.let { orderClosed ->
                            orderDetailTimeline.adapter = orderClosed.stateHistoriesFiltered.map {
                                // Each history entry is flagged as pick-up when the delivery code
                                // equals DeliveryCode.PICK_UP; a null delivery gives false.
                                TimelineEntry(
                                    DeliveryCode.PICK_UP == orderClosed.delivery?.code,
                                    it
                                )
                            }.run { TimelineAdapter(this, orderClosed.publicState) }
                        }

                        // A missing sub-order or product list gives an empty adapter, not a null
                        // one.
                        orderDetailProducts.adapter = (it.binding.order.subOrder?.products?.map {
                            ProductItem(
                                model = it,
                                context = requireContext(),
                                contexts = journeyRepository.current()?.activeContexts
                            )
                        }.orEmpty()).run {
                            ProductsAdapter(
                                items = this,
                                parent = getString(R.string.product_other_category_name)
                            )
                        }
                    }
                }

                is UiState.IdleState -> {
                    binding.error = null
                    binding.loading = true
                }

                is UiState.Error -> {
                    binding.loading = false
                    binding.error = it.e
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there is no previous back stack entry, no cancel listener is registered.
        navController.previousBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("on_cancel")?.observeData(viewLifecycleOwner) {
                cancelRequested = true

                // The forced cancel is posted to the root view, so it runs after the current
                // observer callback returns.
                binding.root.post {
                    viewModel.cancel(force = true)
                }
            }
    }

    override fun trackCurrentScreen() {
        analyticsTracker.view("ORDER", "ORDER_DETAIL")
    }

    private fun navigateToOrderComplete() {
        navController.let {
            // Navigation runs only when the current destination defines this action; otherwise the
            // tap does nothing.
            if (it.currentDestination?.getAction(R.id.fragment_order_search) != null) {
                it.navigate(
                    R.id.fragment_order_search,
                    Bundle().apply { putParcelable("order_complete", orderComplete) },
                    reorderFreeFadeTransition()
                )
            }
        }
    }

    private fun toggleSubOrderExpanded() {
        // A null expanded value counts as collapsed, so the first toggle sets it to true.
        binding.expanded = !(binding.expanded ?: false)

        // Analytics is tagged on every toggle, in both directions, but only when the nested
        // sub-order exists.
        orderComplete.subOrder?.subOrder?.let(this::trackOrderDetail)
    }

    private fun navigateToSubOrder() {
        navController.let {
            // Passes the first-level sub-order under "SUB_ORDER_EXTRA"; if it is null, the bundle
            // holds a null parcelable.
            if (it.currentDestination?.getAction(R.id.order_sub_order) != null) {
                NavHostFragment.findNavController(this@OrderDetailFragment)
                    .navigate(
                        R.id.order_sub_order,
                        Bundle().apply { putParcelable("SUB_ORDER_EXTRA", orderComplete.subOrder) }
                    )
            }
        }
    }

    private fun navigateToBarcode() {
        navController.currentDestination?.run {
            if (getAction(R.id.order_codebar) != null)
                // No navigation happens without a current user and an operational customer number,
                // and that number becomes "codeBarValue".
                viewModel.currentUser()?.operationalCustomerNumber?.let {
                    NavHostFragment.findNavController(this@OrderDetailFragment).navigate(
                        R.id.order_codebar,
                        bundleOf("codeBarValue" to it)
                    )
                }
        }
    }

    companion object
}
