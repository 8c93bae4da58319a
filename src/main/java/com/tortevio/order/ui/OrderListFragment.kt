/*
 * Shows the user's orders as a paged list and sends each row's action to the order detail, reorder
 * or barcode screen. The view model's pagedItems feed one adapter, which is created on the first
 * emission and reused after that. Its load-state collector refreshes the options menu, so the
 * filter button appears once items exist. The filter sheet returns its choices through
 * onActivityResult under request code 1001, and an "on_cancel" flag on the back stack entry throws
 * away the adapter and reloads.
 */
package com.tortevio.order.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortevio.core.analytics.trackEvent
import com.tortevio.core.extension.dp
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.core.repositories.auth.AuthRepository2
import com.tortevio.order.OrderAnalytics
import com.tortevio.order.R
import com.tortevio.order.databinding.FragmentOrderListBinding
import com.tortevio.order.ui.adapter.OrderAction
import com.tortevio.order.ui.adapter.OrderListAdapter
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.bindings.setItemSpacing
import app.ui.extensions3.observeEvents
import com.tortevio.ui.navigator.findNavHostFragment
import com.tortevio.ui.recyclerview.paging.RetryFooter
import com.tortevio.ui.transition.TransitionOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class OrderListFragment :
    BaseFragment<FragmentOrderListBinding, OrderListViewModel>(R.layout.fragment_order_list) {

    // Scoped to the view model store of the current navigation graph
    private val navigator: NavigationViewModel2 by lazy {
        // Falls back to this fragment's own controller when no host is found.
        // getViewModelStoreOwner ties the instance to the current graph's back stack entry, so it
        // is shared with other screens in that graph.
        val navHostFragment = findNavHostFragment(false, false)
        val navController = navHostFragment?.navController ?: findNavController()
        val viewModelStoreOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(viewModelStoreOwner) },
            NavigationViewModel2::class,
            { parametersOf(navController, navHostFragment) }
        )
    }
    /**
     * Resolved the same way as navigator, so it lives in the same graph-scoped store and is shared
     * across that graph.
     */
    private val authRepository: AuthRepository2 by lazy {
        val navHostFragment = findNavHostFragment(false, false)
        val navController = navHostFragment?.navController ?: findNavController()
        val viewModelStoreOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(viewModelStoreOwner) },
            AuthRepository2::class,
            { parametersOf(navController, navHostFragment) }
        )
    }

    private val viewModel: OrderListViewModel by viewModel()

    /**
     * Lives on the fragment, not the view, so it survives view recreation and keeps its loaded
     * pages. It is null until the first pagedItems emission and is set back to null on cancel.
     */
    private var adapter: OrderListAdapter? = null

    /**
     * Kept so the collector can be cancelled before its adapter is thrown away on cancel.
     */
    private var loadStateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Adds no menu while the list is empty. The load-state collector invalidates the menu,
        // which calls this again after data arrives.
        if (viewModel.items.size == 0) return
        inflater.inflate(R.menu.order_list_menu, menu)
        menu.findItem(R.id.filters).actionView.setOnClickListener {
            FilterBottomSheet.newInstance(viewModel.items).apply {
                // Request code 1001 is the one onActivityResult checks for the filter selection.
                setTargetFragment(this@OrderListFragment, 1001)
            }.show(parentFragmentManager, "BaseBottomSheetDialogFragment")
            analyticsTracker.trackEvent("ORDER", "ORDER_LIST", "customer", "order_history", "filters_open")
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here; the pagedItems observer attaches
        // it again to the new RecyclerView.
        viewBinding.rvOrders.adapter = null
        super.onDestroyView()
    }

    override fun onInitDataBinding() {
        super.onInitDataBinding()
        viewBinding.viewModel = viewModel
        viewModel.filterClosed.observeEvents(viewLifecycleOwner) {
            // Does nothing if no onFilterClosed callback has been registered on the shared
            // navigator.
            navigator.onFilterClosed?.invoke(true)
        }
        viewModel.refreshEvents.observeEvents(viewLifecycleOwner) {
            authRepository.refreshUser()
        }
        viewModel.pagedItems.observe(viewLifecycleOwner) { baseItems ->
            if (adapter == null) {
                // Built only while no adapter exists: once at first, then again after a cancel.
                adapter = OrderListAdapter { action, item ->
                    when (action) {
                        OrderAction.DETAIL -> {
                            NavHostFragment.findNavController(this@OrderListFragment).navigate(
                                R.id.action_order_detail,
                                Bundle().apply { putParcelable("order", item.order) },
                                TransitionOptions.create()
                            )
                        }
                        OrderAction.ORDER_AGAIN -> {
                            NavHostFragment.findNavController(this@OrderListFragment).navigate(
                                R.id.action_order_again,
                                Bundle().apply { putParcelable("SUB_ORDER_EXTRA", item.order.subOrder) }
                            )
                        }
                        OrderAction.WITHDRAWAL -> {
                            // Analytics is sent only when the nested subOrder exists, but the
                            // barcode navigation below still runs without it.
                            item.order.subOrder?.subOrder?.let {
                                analyticsTracker.trackEvent(
                                    "ORDER",
                                    "ORDER_LIST",
                                    "customer",
                                    "order_reminder",
                                    OrderAnalytics.eventLabel("click", it)
                                )
                            }
                            // Opens the barcode screen only if there is a current user with a
                            // customer number; otherwise the tap does nothing.
                            viewModel.currentUser()?.operationalCustomerNumber?.let { codeText ->
                                NavHostFragment.findNavController(this@OrderListFragment).navigate(
                                    R.id.action_barcode,
                                    Bundle().apply { putString("codeBarValue", codeText) }
                                )
                            }
                        }
                        else -> Unit
                    }
                }.apply {
                    // Each change in load state refreshes the menu, so the items.size check runs
                    // again as pages load. collectLatest drops any unfinished earlier handling.
                    loadStateJob = lifecycleScope.launch {
                        loadStateFlow.collectLatest {
                            activity?.invalidateOptionsMenu()
                        }
                    }

                    withLoadStateFooter(
                        RetryFooter(
                            requireContext().getString(R.string.retry),
                            { retry() }
                        )
                    )
                }
                viewBinding.rvOrders.adapter = adapter
            } else if (viewBinding.rvOrders.adapter == null) {
                viewBinding.rvOrders.adapter = adapter
            }
            // Delays submitData until the fragment is at least STARTED.
            lifecycleScope.launchWhenStarted {
                adapter?.submitData(baseItems)
            }
        }
        NavHostFragment.findNavController(this)
            .currentBackStackEntry
            ?.savedStateHandle
            ?.let { handle ->
                handle.getLiveData<Boolean>("on_cancel")
                    .observe(viewLifecycleOwner) {
                        // Cleared first so the same flag is not handled a second time.
                        handle.remove<Boolean>("on_cancel")
                        loadStateJob?.cancel()
                        // Releases the adapter so the next pagedItems emission builds a new one
                        // after the reload.
                        adapter = null
                        viewModel.reload()
                    }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rvOrders.layoutManager =
            LinearLayoutManager(context)
        // Puts 8dp of spacing between order rows.
        viewBinding.rvOrders.setItemSpacing(8F.dp)
    }

    override fun onRetry() {
        // Calls load, unlike the cancel path, which calls reload.
        viewModel.load()
    }

    override fun createViewModel(): OrderListViewModel {
        return viewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed filter sheet (RESULT_OK) with request code 1001 changes the filters; a
        // cancelled result or a missing list is ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data?.extras?.getParcelableArrayList<Parcelable>("extra_filter_list")?.let {
                viewModel.applyFilters(it)
            }
        }
    }

}
