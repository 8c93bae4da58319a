/*
 * Shows the products of one earlier sub-order so they can be ordered again, in a list with an "add
 * all" button and a cart button in the toolbar. The view model gets the sub-order and a navigation
 * view model when it is built. setupObservers binds the view model's live data to the screen: list
 * state fills the adapter, one-time events open the product screen, an offer dialog or a snackbar,
 * and cart and loading state drive the toolbar's cart button. The cart is refreshed on every
 * resume.
 */
package com.tortevio.order.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortevio.core.analytics.AnalyticsTracker
import com.tortevio.core.environment.Environment
import com.tortevio.core.extension.toPx
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.core.navigation.data.ProductParameter
import com.tortevio.core.navigation.data.WebviewParameter
import com.tortevio.core.repositories.customer.data.order.SubOrderComplete
import com.tortevio.core.repositories.search.data.offerIds
import com.tortevio.core.repositories.search.data.referenceValues
import com.tortevio.core.state.ViewState
import com.tortevio.order.R
import com.tortevio.order.databinding.OrderActionBinding
import com.tortevio.order.databinding.OrderAgainBinding
import com.tortevio.product.R as ProductR
import com.tortevio.product.zendevan.ZendevanDialogFragment
import com.tortevio.product.ui.adapter.ProductAdapter
import com.tortevio.product.ui.base.BaseFragment
import com.tortevio.product.ui.dispatchers.AnalyticsDispatcher
import com.tortevio.product.ui.items.ProductItem
import com.tortevio.product.ui.myproducts.favorite.error.FavoriteError
import com.tortevio.product.ui.myproducts.favorite.error.FavoriteFailure
import com.tortevio.ui.base.ListItem
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.bindings.RecyclerViewBindings
import com.tortevio.ui.bindings.ViewBindingAdapters
import app.ui.extensions3.observeEvents
import com.tortevio.ui.navigator.NavHostFinder
import com.tortevio.ui.transition.TransitionOptions
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class OrderAgainFragment : BaseFragment<OrderAgainBinding, OrderAgainViewModel>(R.layout.fragment_order_again) {

    /**
     * Null when the arguments are missing or the value under this key is not a SubOrderComplete;
     * either way it is passed to the view model as is.
     */
    private val subOrder: SubOrderComplete? by lazy {
        arguments?.get("SUB_ORDER_EXTRA") as? SubOrderComplete
    }

    /**
     * The parameter lambda reads navigator, so creating the view model also starts the navigator's
     * lazy lookup.
     */
    private val viewModel: OrderAgainViewModel by viewModel { parametersOf(subOrder, navigator) }

    // Scoped to the view model store of the current navigation graph
    private val navigator: NavigationViewModel2 by lazy {
        // If no nav host fragment is found, the fragment's own controller is used, and
        // navHostFragment is passed on as null.
        val navHostFragment = NavHostFinder.findNavHostFragment(this, false, false)
        val navController = navHostFragment?.navController ?: findNavController()
        val storeOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(storeOwner) },
            NavigationViewModel2::class,
            { parametersOf(navController, navHostFragment) }
        )
    }

    private val dispatcher: AnalyticsDispatcher by inject()

    /**
     * Stays null until onCreateOptionsMenu binds the cart action view, so the cart observers use
     * safe calls and skip updates that arrive before the menu exists.
     */
    private var binding: OrderActionBinding? = null

    /**
     * Replaced on every Success state; the tablet span lookup reads whichever adapter is current.
     */
    private var adapter: ProductAdapter? = null

    override fun provideViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called, so the cart button and its binding
        // never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_order_again, menu)
        // Binds the layout inside the cart item's action view, which holds btnCart and
        // progressBar.
        binding = DataBindingUtil.bind(menu.findItem(R.id.action_cart).actionView)
        binding?.btnCart?.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                R.id.webviewFragment,
                Bundle().apply {
                    // Opens the cart URL from the environment configuration in the in-app webview,
                    // with a toolbar.
                    putParcelable(
                        "EXTRA_WEBVIEW_PARAMETER",
                        WebviewParameter(Environment().getConfiguration().getCartUrl(), withToolbar = true, isExternal = false)
                    )
                },
                TransitionOptions.defaultNavOptions()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, for example after the cart webview, so the cart
        // label shows changes made elsewhere.
        viewModel.refreshCart()
    }

    override fun setupObservers() {
        super.setupObservers()
        getBinding().setViewModel(viewModel)

        // Each emitted offer item opens a dialog on the parent fragment manager.
        viewModel.offerLiveData.observeEvents(this) { item ->
            ZendevanDialogFragment.newInstance(item).show(parentFragmentManager, ZendevanDialogFragment.TAG)
        }

        getBinding().btnAddAll.setOnClickListener { viewModel.addAllToCart() }

        // Errors that are not an ErrorDetail produce no snackbar.
        viewModel.errorLiveData.observeEvents(this) { error ->
            (error as? ErrorDetail)
                ?.let { detail ->
                    Snackbar.make(getBinding().root, detail.title, Snackbar.LENGTH_LONG).apply {
                        // The action button is added only when the label is non-empty, and tapping
                        // it does nothing if action is null.
                        if (detail.actionLabel.isNullOrEmpty().not()) {
                            setAction(detail.actionLabel) { detail.action?.invoke() }
                        }
                        show()
                    }
                }
        }

        viewModel.productLiveData.observeEvents(this) {
            NavHostFragment.findNavController(this)
                .navigate(
                    R.id.productFragment,
                    Bundle().apply {
                        // The product screen gets the item's id, offer ids and reference values.
                        val item = it.product.item
                        putParcelable(
                            "EXTRA_PRODUCT_PARAMETER",
                            ProductParameter(item.id, item.offerIds, item.referenceValues)
                        )
                    },
                    TransitionOptions.defaultNavOptions()
                )
        }

        // The button is hidden first and shown again only on a Success with more than one item:
        // one item keeps it hidden, three show it.
        viewModel.stateLiveData.observe(this) { state ->
            getBinding().btnAddAll.visibility = View.GONE
            getBinding().setState(state)
            when (state) {
                is ViewState.Error -> getBinding().setError(state.error as FavoriteError)
                is ViewState.Failure -> getBinding().setError(state.error as FavoriteFailure)
                is ViewState.Success -> {
                    // Entries that are not ListItem are dropped before analytics and the adapter
                    // see them.
                    val items = state.data.filterIsInstance<ListItem>()
                    dispatcher.trackItems(items, analyticsScreen(), analyticsCategory())
                    // A new adapter is built for each Success instead of the old one being
                    // updated.
                    adapter = ProductAdapter(WeakReference(this), items, viewLifecycleOwner)
                    getBinding().rvProductList.adapter = adapter
                    if (items.size > 1) {
                        getBinding().btnAddAll.visibility = View.VISIBLE
                    }
                }
                else -> Unit
            }
        }

        // The cart button is shown and enabled again and the progress bar hidden. The label is the
        // cart price when there are items, otherwise the "my cart" string; if hasItems is true but
        // cart is null, the text becomes null.
        viewModel.bindingsLiveData.observe(this) { state ->
            binding?.btnCart?.apply {
                ViewBindingAdapters.setVisible(this, true)
                ViewBindingAdapters.setButtonEnabled(this, true)
            }
            binding?.progressBar?.apply {
                ViewBindingAdapters.setVisible(this, false)
            }
            binding?.btnCart?.text = when {
                state.hasItems -> state.cart?.priceLabel
                else -> context?.getString(R.string.my_cart)
            }
        }

        // The button and the progress bar swap: while loading, the button is hidden and disabled
        // and the spinner shows; after loading, the reverse.
        viewModel.loadingLiveData.observe(this) { loading ->
            binding?.btnCart?.apply {
                ViewBindingAdapters.setVisible(this, loading.not())
                ViewBindingAdapters.setButtonEnabled(this, loading.not())
            }
            binding?.progressBar?.apply {
                ViewBindingAdapters.setVisible(this, loading)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().rvProductList.layoutManager =
            when {
                // On tablets the list is a two-column grid where a ProductItem fills both columns
                // (span 2) and any other row takes one. With no adapter or an empty item list,
                // every position gets span 1.
                resources.getBoolean(ProductR.bool.is_tablet) -> GridLayoutManager(context, 2).apply {
                    this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int = when {
                            adapter?.getItems()
                                ?.takeUnless { it.isEmpty() }
                                ?.let { adapter?.getItems()?.get(position) } is ProductItem -> 2
                            else -> 1
                        }
                    }
                }
                else -> LinearLayoutManager(context)
            }
        getBinding().rvProductList.apply {
            // Adds 8 units of spacing between items, converted to pixels with toPx.
            RecyclerViewBindings.setItemSpacing(this, 8f.toPx())
        }
    }

    override fun trackScreen() {
        // Logs a page view with the screen "ORDER" and the category "ORDER_PRODUCTS".
        AnalyticsTracker.trackPageView(getAnalytics(), analyticsScreen(), analyticsCategory())
    }

    /**
     * This screen sets no analytics subcategory.
     */
    override fun analyticsSubCategory() = null

    override fun analyticsCategory() = "ORDER_PRODUCTS"

    override fun analyticsScreen() = "ORDER"
}
