/*
 * Shows the in-store purchases for an optional loyalty card taken from the fragment arguments,
 * rendering the view model's orders state as loading, list or error. Tapping a row navigates to
 * one of two detail screens, chosen by purchase type. The filter menu item opens a bottom sheet
 * whose result comes back through onActivityResult under request code 1002 and is handed to the
 * view model. A Boolean posted under "on_activated" on the current back-stack entry's saved state
 * makes the list reload.
 */
package com.tortevio.order.ui.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortevio.core.analytics.AnalyticsTracker
import app.util.dpToPx
import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCard
import com.tortevio.core.repositories.customer.myauchan.data.purchase.PurchaseType
import com.tortevio.order.OrderIds
import com.tortevio.order.OrderLayouts
import com.tortevio.order.OrderMenus
import com.tortevio.order.data.StoreFilterDate
import com.tortevio.order.databinding.OrderStoreListBinding
import com.tortevio.order.ui.adapter.OrderStoreListAdapter
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.bindings.addSpacing
import com.tortevio.ui.data.UiState
import com.tortevio.ui.extensions.observe
import com.tortevio.ui.transition.TransitionOptions
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderStoreListFragment : BaseFragment<OrderStoreListBinding, OrderStoreViewModel>(OrderLayouts.fragmentOrderStoreList) {

    /**
     * Read lazily from the arguments and null when the key is missing or holds another type; the
     * view model factory reads it, so the arguments must be set before the view model is first
     * used.
     */
    private val loyaltyCard: LoyaltyCard? by lazy { arguments?.get("loyalty_card") as? LoyaltyCard }

    override val viewModel: OrderStoreViewModel by viewModel {
        // The card, which may be null, is passed to the view model as a Koin parameter.
        parametersOf(loyaltyCard)
    }

    /**
     * Replaced by a new adapter each time the orders state delivers a list; null until the first
     * one arrives.
     */
    private var orderAdapter: OrderStoreListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the filter item never appears.
        setHasOptionsMenu(true)
    }

    override fun trackScreen() {
        AnalyticsTracker.trackEvent(
            analyticsContext(),
            "ACCOUNT",
            "ACCOUNT_INSTOREHISTORY"
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(OrderMenus.menuOrderStoreList, menu)
        // The click is taken on the item's action view, so the filter opens from this listener.
        menu.findItem(OrderIds.menuFilter).actionView.setOnClickListener(::onFilterClicked)
    }

    private fun onFilterClicked(view: View) {
        // Passing the current filter lets the sheet open with the selection already applied.
        val fragment = OrderStoreFilterBottomSheet.newInstance(viewModel.currentFilter())
        // The request code 1002 must match the check in onActivityResult, or the chosen filter is
        // dropped.
        fragment.setTargetFragment(this, 1002)
        fragment.show(parentFragmentManager, "OrderStoreFilterBottomSheetDialog")
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewBinding.viewModel = viewModel

        // Listen to activated status
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("on_activated")?.let {
                // The Boolean's value is ignored: any value posted, true or false, reloads the
                // orders.
                observe(it, viewLifecycleOwner) {
                    viewModel.refresh()
                }
            }

        observe(viewModel.orders(), viewLifecycleOwner) {
            when (it) {
                is UiState.IdleState -> {
                    // The idle state counts as loading: any earlier error is hidden and the
                    // spinner is shown.
                    viewBinding.errorVisible = false
                    viewBinding.loading = true
                }
                is UiState.DismissResult -> {
                    orderAdapter = OrderStoreListAdapter(it.value) { order ->

                        val destination: Int
                        val params: Bundle = bundleOf()
                        val controller: NavController = findNavController()

                        // S2G_DEMAT purchases go to the purchase detail with the whole purchase.
                        // Every other type goes to the ticket detail with its identifier and
                        // linked card, under the keys OrderStoreTicketDetailFragment reads.
                        when (order.purchase.type) {
                            PurchaseType.S2G_DEMAT -> {
                                destination = OrderIds.actionPurchaseDetail
                                // If the current destination has no such action, for example after
                                // a second tap once navigation has already begun, the tap is
                                // ignored instead of navigate throwing.
                                if (controller.currentDestination?.getAction(destination) == null) return@OrderStoreListAdapter
                                params.putParcelable("EXTRA_PURCHASE", order.purchase)
                            }
                            else -> {
                                destination = OrderIds.actionTicketDetail
                                if (controller.currentDestination?.getAction(destination) == null) return@OrderStoreListAdapter
                                params.putString("EXTRA_TICKET_ID", order.purchase.identifier)
                                params.putParcelable(
                                    "loyalty_card",
                                    order.purchase.loyaltyCardLinked
                                )
                            }
                        }
                        controller.navigate(
                            destination,
                            params,
                            TransitionOptions.defaultOptions())
                    }
                    viewBinding.rvOrders.adapter = orderAdapter
                    viewBinding.loading = false
                }
                is UiState.Error -> {
                    // The previous adapter stays attached, so rows already loaded remain under the
                    // error.
                    viewBinding.errorVisible = true
                    viewBinding.loading = false
                    viewBinding.errorMessage = it.value
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rvOrders.layoutManager = LinearLayoutManager(requireContext())
        // Adds 8dp of spacing between order rows.
        viewBinding.rvOrders.addSpacing(8f.dpToPx())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled sheet, another request code or missing data leaves the filter unchanged.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            // If the "store_filter_date" extra is absent, no filter is applied.
            data.extras?.getParcelable<StoreFilterDate>("store_filter_date")?.also {
                viewModel.applyFilter(it)
            }
        }
    }
}
