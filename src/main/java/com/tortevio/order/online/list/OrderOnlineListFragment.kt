/*
 * Shows a paged list of online orders with pull-to-refresh, a filter action in the shared toolbar,
 * and navigation to detail, order-again and orders screens. Paging data arrives through the view
 * model's view state, which is observed from each resume until the next pause and submitted to one
 * adapter that is built once per fragment. The adapter's load states drive the shimmer, the list's
 * visibility and the refresh spinner through a listener tied to each view. Filter results come
 * back as fragment results and reach the view model only once the fragment is resumed. The view
 * binding is cached per view and cleared when that view is destroyed.
 */
package com.tortevio.order.online.list

import app.disposables.onPause
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.orders.HiltOrderOnlineListFragment
import com.tortevio.android.order.model.OrderOnlineFilter
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.TextResource
import com.tortevio.core.detachViewHostView
import com.tortevio.core.showInViewHost
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.order.databinding.FragmentOrderListBinding
import com.tortevio.order.online.detail.auchan.OrderDetailFragmentParameter
import app.util.logTag
import app.util.observeOnMainObservable
import app.util.runWhenResumed
import app.util.toSnackbarConfig
import dagger.hilt.android.AndroidEntryPoint
import decoration.GridSpanConfig
import designsystem.AppDrawables
import designsystem.AppStrings
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.extensions3.observeEvents
import loadstate.ui.LoadStateAdapter
import app.navigation.LauncherNavigator
import app.order.common.OrderOnlineListFactory
import order.R
import app.orderonline.OrderItemAction
import app.orderonline.OrderListAdapter
import app.order.ui.OrderViewState
import app.disposables.addTo
import dagger.Lazy

@AndroidEntryPoint
class OrderOnlineListFragment constructor() : HiltOrderOnlineListFragment() {
    
  @Inject lateinit var _router: Lazy<OrderOnlineListFactory>

  private lateinit var signInRoute: LauncherNavigator
  private var orderReference: String? = null

  /**
   * Created with the fragment so that it starts watching view lifecycles before any view exists.
   */
  private val viewBindingDelegate = ViewBindingLifecycleDelegate(this)

  private val orderViewModelLazy = viewModels<OrderOnlineListViewModel>()

  /**
   * Built on first use and kept for the fragment's whole life, so a recreated view reuses the same
   * adapter and its paged data.
   */
  private val ordersAdapterLazy = lazy {
    OrderListAdapter(
      { action, item -> handleAction(action, item) },
      { viewModel.finishTrace(it) }
    ).also { adapter ->
      lifecycleScope.launch {
        adapter.loadStateFlow.collectLatest {
          activity?.invalidateOptionsMenu()
        }
      }
    }
  }

  /** The list's adapter: the orders with the load-state footer, built once like the adapter. */
  private val ordersWithFooter by lazy {
    val retryLabel = requireContext().getString(AppStrings.action_retry)
    ordersAdapter.withLoadStateFooter(LoadStateAdapter(retryLabel) { ordersAdapter.retry() })
  }

  private val toolbarViewModelLazy = activityViewModels<ToolbarViewModel>()

  private val ordersAdapter: OrderListAdapter
    get() = ordersAdapterLazy.value

  private val routerInstance: OrderOnlineListFactory
    get() = _router.get()

  override val viewModel: OrderOnlineListViewModel
    get() = orderViewModelLazy.value

  override val viewBinding: FragmentOrderListBinding by viewBindingDelegate

  private val toolbarViewModel: ToolbarViewModel
    get() = toolbarViewModelLazy.value

  private fun refreshOrders(){
    viewModel.refresh()
  }
  
  // Pull-to-refresh is only allowed while the list is scrolled to the top.
  private fun updateRefreshEnabled(
    recyclerView: RecyclerView,
    v: View?,
    x: Int,
    y: Int,
    oldX: Int,
    oldY: Int
  ){
    // Any layout manager that is not a LinearLayoutManager yields null here, which compares
    // unequal to 0 and disables refresh.
    val firstVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)
      ?.findFirstCompletelyVisibleItemPosition() == 0
    viewBinding.swipeRefresh.isEnabled = firstVisibleItem
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Built in onCreate so the sign-in navigator exists before onResume wires navigation events to
    // it.
    this.signInRoute = routerInstance.constructSignInRoute(this) { }
    setFragmentResultListener(OUTPUT_DETAIL_RESULT_KEY, { key, bundle ->
      handleFilterResult(key, bundle)
    })
    setFragmentResultListener(OUTPUT_FILTER_RESULT_KEY, { key, bundle ->
      handleFilterResult(key, bundle)
    })
  }
  
  override fun onResume() {
    super.onResume()
    // Clears the observers of the previous resume first, so repeated resumes never stack handlers
    // and launch sign-in twice.
    viewModel.navigationEvents.removeObservers(this)
    viewModel.navigationEvents.observeEvents(this){
      signInRoute.launch()
    }
    // A new subscription is made on each resume and disposed on pause, so no state is handled
    // while the fragment is paused.
    viewModel
      .viewState
      .observeOnMainObservable()
      .subscribe { orderState ->
        Log.d(logTag, "Receive View($orderState)")
        when (orderState) {
          OrderOnlineListState.LoadingState -> {
            // Removes whatever message an earlier Error state put in the content host before the
            // list is shown again.
            detachViewHostView(viewBinding.clContent)

            viewBinding.rvOrders.isVisible = false
          }

          is OrderOnlineListState.RefreshList -> {
            detachViewHostView(viewBinding.clContent)

            // Submitted with the fragment's lifecycle, which matches the adapter's lifetime rather
            // than the view's.
            ordersAdapter.submitData(lifecycle, orderState.data)
          }

          is OrderOnlineListState.Error -> {
            viewBinding.rvOrders.isVisible = false

            val throwable = orderState.data
            // Only errors carrying a detailed message produce a snackbar; any other error just
            // leaves the list hidden.
            if (throwable is DetailedMessageState) {
              showInViewHost(throwable.toSnackbarConfig(), viewBinding.clContent)
            }
          }
        }
      }.addTo(onPause)
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val backAction = ToolbarAction.BackAction {
      activity?.onBackPressed()
    }

    val titleRes = TextResource.NoArgs(R.string.title_order_list)
    val actionRight = ToolbarAction.IconAction(AppDrawables.ic_filter) {
      viewModel.trackFiltersOpened()
      // The current filter is handed to the filter screen, whose choice returns under
      // OUTPUT_FILTER_RESULT_KEY.
      findNavController().navigate(OrderListFragmentDirections.actionToOrderFilter(viewModel.filter))
    }
    toolbarViewModel.showToolbar(ToolbarUi.Title(titleRes, backAction, actionRight))
    
    with(viewBinding) {
      swipeRefresh.setOnRefreshListener { refreshOrders() }
      rvOrders.run{
        // Spacing goes between items only: each item but the first gets 8 on top and only the last
        // gets 8 below, so three items read 0, 8, 8 on top and 8 under the last.
        addItemDecoration(
          GridSpanConfig(
            top = { _, isFirst, _ -> if (isFirst) 0 else 8 },
            bottom = { _, _, isLast -> if (isLast) 8 else 0 },
          )
        )
        setOnScrollChangeListener { v, x, y, oldX, oldY ->
          updateRefreshEnabled(rvOrders, v, x, y, oldX, oldY)
        }
        adapter = ordersWithFooter
      }
    }

    // The views change only when the loading flag differs from the shimmer's visibility, so
    // repeated Loading or NotLoading states cost nothing; isAdded skips updates after the fragment
    // is detached.
    val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
      val isLoading = loadState.refresh is LoadState.Loading
      if (isLoading != viewBinding.shimmer.isVisible && isAdded) {
        viewBinding.run{
          rvOrders.visibility = if (isLoading) View.GONE else View.VISIBLE
          shimmer.visibility = if (isLoading) View.VISIBLE else View.GONE
          swipeRefresh.isRefreshing = isLoading
        }
      }

      (loadState.refresh as? LoadState.Error)?.run { viewModel.handleError(error) }
    }
    ordersAdapter.addLoadStateListener(loadStateListener)
    // The adapter outlives the view, so the listener goes with the view it was added for.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onDestroy(owner: LifecycleOwner) {
        ordersAdapter.removeLoadStateListener(loadStateListener)
      }
    })
  }

  private fun handleAction(action: OrderItemAction, item: OrderViewState.SubOrderViewState) {
    when (action) {
      OrderItemAction.DETAIL -> {
        // Kept in the fragment so the reference of the last opened order survives the trip to the
        // detail screen.
        orderReference = item.order.orderReference
        findNavController().navigate(
          OrderListFragmentDirections.actionToOrderDetail(
            OrderDetailFragmentParameter(
              item.order.orderReference,
              item.subOrder.subOrderReference
            )
          )
        )
      }

      OrderItemAction.WITHDRAWAL ->{
        viewModel.trackReminderClick(
          item.subOrder.deliveryCode.toString(),
          item.subOrder.deliveryStoreReference
        )
        // The orders route is started right after the click is tracked.
        routerInstance.createOrdersRoute(this).start()

      }
      OrderItemAction.ORDER_AGAIN -> {
          findNavController().navigate(
            OrderListFragmentDirections.actionToOrderAgain(
              item.order.orderReference,
              item.subOrder.subOrderReference
            )
          )
      }
    }
  }
  
  private fun handleFilterResult(key: String, bundle: Bundle) {
    // Deferred until resumed, so the filter change lands after onResume has subscribed to the view
    // state again.
    runWhenResumed {
      if (key == OUTPUT_FILTER_RESULT_KEY){
        // From API 33 the typed getParcelable is used; older versions fall back to the deprecated
        // untyped overload.
        val orderFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          bundle.getParcelable(BUNDLE_KEY_OUTPUT_FILTER, OrderOnlineFilter::class.java)
        } else {
          @Suppress("DEPRECATION")
          bundle.getParcelable<OrderOnlineFilter>(BUNDLE_KEY_OUTPUT_FILTER)
        }
        // A missing filter in the bundle keeps the current one; results under any other key change
        // nothing.
        orderFilter?.let { viewModel.filter = it }
      }
    }
  }

  // Caches the inflated binding and drops it when the view lifecycle is destroyed.
  private class ViewBindingLifecycleDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, FragmentOrderListBinding> {

    /**
     * Null between views; the next read after a view is destroyed inflates a fresh binding.
     */
    private var binding: FragmentOrderListBinding? = null

    init {
      // Each new view lifecycle gets its own observer, so a binding never outlives the view it was
      // inflated for.
      fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
        viewLifecycleOwner.lifecycle.addObserver(ViewBindingLifecycleObserver(this))
      }
    }

    /**
     * Inflates on first access using the fragment's layout inflater and returns the cached binding
     * after that.
     */
    override fun getValue(
      thisRef: Fragment,
      property: KProperty<*>
    ): FragmentOrderListBinding = binding
      ?: FragmentOrderListBinding.inflate(fragment.layoutInflater).also { binding = it }

    private class ViewBindingLifecycleObserver(
      private val delegate: ViewBindingLifecycleDelegate
    ) : DefaultLifecycleObserver {

      override fun onDestroy(owner: LifecycleOwner) {
        // Dropping the reference here lets the destroyed view's hierarchy be collected.
        delegate.binding = null
      }
    }
  }

  /**
   * Results are received only under these exact keys, and the filter is read only from the bundle
   * entry named by BUNDLE_KEY_OUTPUT_FILTER.
   */
  private companion object {
    const val BUNDLE_KEY_OUTPUT_FILTER = "outputFilterKey"
    const val OUTPUT_DETAIL_RESULT_KEY = "outputDetailResultKey"
    const val OUTPUT_FILTER_RESULT_KEY = "outputFilterResultKey"
  }
}
