/*
 * Shows a paged product list with an optional horizontal strip of category hubs, an empty state,
 * and filter and sort bottom sheets, all driven by LiveData from ProductPageListViewModel. Paging
 * emissions feed one ProductPagingAdapter that is created on first use and then reused. Page-state
 * emissions bind the page state and rebuild the hub adapter. Cart emissions send a snapshot of the
 * loaded items back to the view model, and error emissions raise a snackbar. Filter and sort
 * results arrive in onActivityResult under request codes 1000 and 2000. Those results, like
 * journey events, detach the list adapter before the view model reloads, so the next paging
 * emission attaches it again.
 */
package com.tortevio.product.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.core.analytics.trackEvent
import com.tortevio.core.extension.dp
import app.event.Event as LiveDataEvent
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.core.navigation.data.ProductListParameter
import com.tortevio.filter.products.ui.ProductFilterBottomSheet
import com.tortevio.product.R
import com.tortevio.product.databinding.ProductListBinding
import com.tortevio.product.zendevan.ProductZendevanDialog
import com.tortevio.product.ui.adapter.ProductListAdapter
import com.tortevio.product.ui.adapter.ProductPagingAdapter
import com.tortevio.product.ui.base.BaseFragment
import com.tortevio.product.ui.items.HubItem
import com.tortevio.product.ui.items.ProductPageListState
import com.tortevio.sort.by.products.ui.SortByProductsBottomSheet
import com.tortevio.ui.base.ListItem
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.bindings.setSpacing
import app.ui.extensions3.hideKeyboard
import app.ui.extensions3.observeEvents
import com.tortevio.ui.extensions.observeItemOffer
import com.tortevio.ui.navigator.NavHostFinder
import com.tortevio.ui.recyclerview.paging.RetryLoadStateFooter
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import java.lang.ref.WeakReference

class ProductPageListFragment :
        BaseFragment<ProductListBinding, ProductPageListViewModel>(R.layout.product_list) {

    /**
     * Koin builds the view model from the fragment arguments and the navigation view model, so the
     * first access to viewModel also runs navigatorViewModel's lazy initializer.
     */
    private val viewModel: ProductPageListViewModel by viewModel {
        parametersOf(arguments, navigatorViewModel)
    }

    /**
     * Resolves NavigationViewModel2 in the ViewModelStoreOwner of the current nav graph, so every
     * fragment in that graph gets the same instance. When NavHostFinder returns null,
     * findNavController() supplies the controller and a null host is passed as a parameter.
     */
    private val navigatorViewModel: NavigationViewModel2 by lazy {
        val navHostFragment = NavHostFinder.find(this, false, false)
        val navController = navHostFragment?.navController ?: findNavController()
        val owner =
                navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
                qualifier = null,
                owner = { ViewModelOwner.from(owner) },
                clazz = NavigationViewModel2::class,
                parameters = { parametersOf(navController, navHostFragment) }
        )
    }

    /**
     * Read once from the arguments. It is null when the key is absent or its value is not a
     * String, and it is copied into every ProductListParameter this fragment creates.
     */
    private val shopContext: String? by lazy { arguments?.get(EXTRA_SHOP_CONTEXT) as? String }

    /**
     * Kept after the adapter is detached so loaded pages survive a reattach. It stays null until
     * the first paging emission, which the span lookup and the cart observer must tolerate.
     */
    private var pagingAdapter: ProductPagingAdapter? = null

    /**
     * Shows the empty state only when the view holder for adapter position 0 exists and sits at
     * layout position 0. If the list has not been laid out yet, or a layout is pending, the check
     * waits for the next layout pass, because view holders are looked up from the current layout
     * and would not be found before it.
     */
    private fun updateEmptyState() {
        if (!ViewCompat.isLaidOut(binding.rvProductList) || binding.rvProductList.isLayoutRequested) {
            binding.rvProductList.doOnNextLayout {

                val firstViewHolder = binding.rvProductList.findViewHolderForAdapterPosition(0)
                val isAtTop = firstViewHolder != null && firstViewHolder.layoutPosition == 0

                binding.emptyState.setVisible(
                        isVisible = isAtTop,
                        recursive = false
                )
            }
        } else {

            // The list is already laid out, so the same check runs at once.
            val firstViewHolder = binding.rvProductList.findViewHolderForAdapterPosition(0)
            val isAtTop = firstViewHolder != null && firstViewHolder.layoutPosition == 0

            binding.emptyState.setVisible(
                    isVisible = isAtTop,
                    recursive = false
            )
        }
    }

    /**
     * Logs the analytics event first, then opens the filter sheet only when the current search has
     * filters. Request code 1000 routes the sheet's result to onActivityResult.
     */
    private fun openFilters() {
        requireContext().trackEvent(
                pageTitle = getAnalyticsPageName(),
                pageCategory = getAnalyticsCategory(),
                siteSection = "merch",
                action = "facet_moreFilters_open",
                label = "Plus de filtres"
        ) {
            searchTerm = getAnalyticsSearchTerm()
        }
        // The search is read once here, and categoryId is null when there is no search or no
        // category.
        val search = viewModel.search
        val categoryId = search?.category?.id
        viewModel.search?.filters?.let { filters ->
            ProductFilterBottomSheet.newInstance(
                            categoryId = categoryId,
                            filters = filters,
                            query = viewModel.searchText,
                            context = search?.context
                    )
                    .also { bottomSheet ->
                        bottomSheet.setTargetFragment(this@ProductPageListFragment, 1000)
                        bottomSheet.show(parentFragmentManager, "FilterBottomSheetDialog")
                    }
        }
    }

    /**
     * The analytics search term here is viewMode, and the sort sheet opens only when the search
     * offers sorts. Request code 2000 brings the chosen sort back through onActivityResult.
     */
    private fun openSort() {
        requireContext().trackEvent(
                pageTitle = getAnalyticsPageName(),
                pageCategory = getAnalyticsCategory(),
                siteSection = "merch",
                action = "sort_open",
                label = "click"
        ) {
            searchTerm = viewModel.viewMode
        }
        viewModel.search?.sorts?.let { sorts ->
            SortByProductsBottomSheet.newInstance(sorts)
                .also { bottomSheet ->
                    bottomSheet.setTargetFragment(this@ProductPageListFragment, 2000)
                    bottomSheet.show(parentFragmentManager, "SortByBottomSheetDialog")
                }
        }
    }

    override fun getViewModel() = viewModel

    /**
     * Clearing the adapter unregisters the RecyclerView from an adapter that outlives the view
     * through the pagingAdapter field.
     */
    override fun onDestroyView() {
        binding.rvProductList.adapter = null
        super.onDestroyView()
    }

    override fun onInitDataBinding() {
        super.onInitDataBinding()
        // A journey event detaches the list so the next paging emission reattaches the adapter,
        // then the page is tracked again.
        viewModel.journeyLiveData.observeEvents(owner = this) {
            binding.rvProductList.adapter = null
            viewModel.trackPage()
        }
        with(binding) {
            viewModel = this@ProductPageListFragment.viewModel
            setFilterButtonListener {
                openFilters()
            }
            setSortButtonListener {
                openSort()
            }
        }

        // The offer dialog goes into the child fragment manager, tied to this fragment.
        viewModel.itemOfferLiveData.observeItemOffer(this) {
            ProductZendevanDialog.create(it)
                    .show(childFragmentManager, ProductZendevanDialog.TAG)
        }

        viewModel.pageStateLiveData.observeEvents(
                owner = this
        ) { state ->
            binding.pageState = state
            // Each emission with categories installs a new ProductListAdapter over a copy of the
            // list. A null categories value leaves the previous hub adapter in place. A category
            // click posts a LiveDataEvent on the navigator with fromCategoryClick set.
            state.categories?.apply {
                binding.hubList.rvHubs.adapter =
                        ProductListAdapter(categories = this.toMutableList(), click = { categoryItem ->
                            navigatorViewModel.productListLiveData.value =
                                    LiveDataEvent(
                                            ProductListParameter(
                                                    categoryId = categoryItem.id,
                                                    categoryName = categoryItem.name,
                                                    shopContext = shopContext,
                                                    fromCategoryClick = true
                                            )
                                    )
                        })
            }
        }
        // Copies every loaded position with peek, which does not trigger page loads; unloaded
        // placeholders come back as null. The read-only list goes to updateCart, and the event is
        // ignored until a paging adapter exists.
        viewModel.cartLiveData.observeEvents(owner = this) { cart ->
            pagingAdapter?.let { adapter ->
                val items = mutableListOf<ListItem?>()
                for (position in 0 until adapter.itemCount) {
                    items.add(adapter.peek(position))
                }
                viewModel.updateCart(items.toList())
            }
        }
        // The first emission builds the adapter with a weak fragment reference, a suggestion
        // callback and a hub callback. Suggestions without text are ignored, and hub clicks
        // navigate with isHub set and the category keywords as the search term.
        viewModel.pagingLiveData.observeEvents(owner = this) { pagingData ->
            (pagingAdapter ?: ProductPagingAdapter(
                    fragment = WeakReference(this),
                    suggestionClick = { item ->
                        item.text?.also { searchTerm -> navigatorViewModel.suggestionClick?.invoke(searchTerm) }
                    },
                    hubClick = {
                        it.category.apply {
                            navigatorViewModel.productListClick?.invoke(
                                    ProductListParameter(
                                            categoryId = id,
                                            categoryName = name,
                                            shopContext = shopContext,
                                            searchTerm = keywords,
                                            isHub = true
                                    )
                            )
                        }
                    }
            )
                    .also { adapter ->
                        adapter.attachFragment(this)
                        adapter.withLoadStateFooter(
                                RetryLoadStateFooter(
                                        emptyText = getString(R.string.product_error_more_product),
                                        retryAction = { pagingAdapter?.retry() }
                                )
                        )
                        this.pagingAdapter = adapter
                    }).apply {
                // Attaches only when nothing is attached, so after a detach by a journey, filter
                // or sort event the same adapter returns here.
                if (binding.rvProductList.adapter == null) {
                    binding.rvProductList.adapter = this
                }
                // submitData suspends, so it runs in a coroutine. The empty-state check runs
                // before the new data is submitted, and only when items are already loaded.
                lifecycleScope.launch {
                    if (itemCount > 0) {
                        updateEmptyState()
                    }
                    submitData(pagingData)
                }
            }
        }
        // This observer is bound to viewLifecycleOwner, unlike the others above. The snackbar gets
        // an action only when the label is non-empty, and tapping it calls the optional action.
        viewModel.errorLiveData.observeEvents(
                owner = viewLifecycleOwner
        ) { state ->
            when (state) {
                is ErrorDetail -> {
                    Snackbar.make(binding.root, state.messageRes, Snackbar.LENGTH_LONG)
                            .apply {
                                state.actionLabel
                                        .takeIf { !it.isNullOrEmpty() }
                                        ?.also {
                                            setAction(it) { state.action?.invoke() }
                                        }
                            }
                            .show()
                }
            }
        }
        // productAdapter reads the adapter already set on rvHubs, so this keeps any
        // ProductListAdapter in place and otherwise sets null.
        with(binding.hubList.rvHubs) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = productAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvProductList.apply {
            // When the resource flag is true, the list uses a two-column grid in which a HubItem
            // spans both columns. Any other item, or any position before pagingAdapter exists,
            // takes one column. For example, a hub at position 0 fills a row, and products at
            // positions 1 and 2 share the next row.
            layoutManager =
                    if (this@ProductPageListFragment.resources.getBoolean(R.bool.product_use_grid)) {
                        GridLayoutManager(this@ProductPageListFragment.context, 2).apply {
                            spanSizeLookup =
                                    object : GridLayoutManager.SpanSizeLookup() {
                                        override fun getSpanSize(position: Int) =
                                                when (pagingAdapter?.peek(position)) {
                                                    is HubItem -> 2
                                                    else -> 1
                                                }
                                    }
                        }
                    } else {
                        LinearLayoutManager(this@ProductPageListFragment.context)
                    }
        }
        binding.rvProductList.setSpacing(8f.dp)
        // The keyboard is hidden as soon as the user starts dragging the list.
        binding.rvProductList.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            activity?.hideKeyboard()
                        }
                    }
                }
        )
        // Wired directly on the view in addition to the filter listener set through data binding.
        binding.filterButton.setOnClickListener {
            openFilters()
        }
    }

    /**
     * A one-shot observer that removes itself on the first page state and then tracks the page
     * once. Later emissions do not trigger tracking here.
     */
    override fun observeFirstLoad() {
        viewModel.pageStateLiveData.observe(
                this,
                object : Observer<ProductPageListState> {
                    override fun onChanged(value: ProductPageListState) {
                        viewModel.pageStateLiveData.removeObserver(this)
                        viewModel.trackPage()
                    }
                }
        )
    }

    /**
     * Null when the hub list has no adapter or one of another type.
     */
    private val productAdapter: ProductListAdapter?
        get() = binding.hubList.rvHubs.adapter as? ProductListAdapter

    override fun getAnalyticsSearchTerm(): String? {
        return viewModel.viewMode
    }

    override fun getAnalyticsCategory(): String? {
        return viewModel.source
    }

    override fun getAnalyticsPageName(): String {
        return "PRODUCT_LIST"
    }

    /**
     * Only RESULT_OK is handled, and other codes or results are ignored. The list is detached
     * before the view model applies the new query or sort, so the next paging emission reattaches
     * it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 1000 && resultCode == Activity.RESULT_OK -> {
                binding.rvProductList.adapter = null
                viewModel.setQueryFromIntent(data)
            }
            requestCode == 2000 && resultCode == Activity.RESULT_OK -> {
                binding.rvProductList.adapter = null
                viewModel.setSortFromIntent(data)
            }
        }
    }

    companion object {
        /**
         * Argument key for the shop context read by shopContext.
         */
        const val EXTRA_SHOP_CONTEXT = "EXTRA_SHOP_CONTEXT"
    }
}
