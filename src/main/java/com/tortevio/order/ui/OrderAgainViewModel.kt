/*
 * Builds the order-again list for a completed sub-order and keeps each product's shown quantity in
 * step with the cart. On creation it starts collecting the cart repository's loading state and
 * cart updates, then loads the sub-order's products and asks for a cart refresh. Loaded products
 * are wrapped as ProductItem, grouped under category headers and published through stateLiveData.
 * Quantities are reapplied whenever either the list or the cart changes, so the two may arrive in
 * either order. Offer events are forwarded to offerLiveData between a resume and the next pause of
 * the observed lifecycle.
 */
package com.tortevio.order.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevio.core.analytics.AnalyticsTracker
import app.event.Event as LiveDataEvent
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.core.repositories.cart.CartRepository
import com.tortevio.core.repositories.cart.data.Cart
import com.tortevio.core.repositories.customer.data.order.SubOrderComplete
import com.tortevio.core.repositories.journey.JourneyRepository
import com.tortevio.core.repositories.product.ProductRepository
import com.tortevio.core.repositories.search.data.ItemOffer
import com.tortevio.core.repositories.session.SessionRepository
import com.tortevio.core.state.ViewState
import com.tortevio.product.R
import com.tortevio.product.zendevan.repository.CartZendevanRepository
import com.tortevio.product.ui.dispatchers.AnalyticsDispatcher
import com.tortevio.product.ui.dispatchers.ZendevanDispatcher
import com.tortevio.product.ui.items.CategoryHeaderItem
import com.tortevio.product.ui.items.ProductItem
import com.tortevio.product.ui.myproducts.favorite.error.RetryError
import com.tortevio.ui.base.ListItem
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.base.error.ErrorState
import com.tortevio.ui.bindings.CartBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class OrderAgainViewModel(
    private val context: Context,
    private val analyticsManager: AnalyticsTracker,
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
    private val cartZendevanRepository: CartZendevanRepository,
    private val sessionRepository: SessionRepository,
    private val mainNavigationViewModel: NavigationViewModel2,
    private val subOrderComplete: SubOrderComplete,
    private val journeyRepository: JourneyRepository
) : ViewModel(), LifecycleObserver {

    /**
     * Latest cart received from cartUpdates; while it is null, applyQuantities leaves every item
     * untouched.
     */
    private var cart: Cart? = null
    /**
     * Current list, with headers and products mixed; only setProducts replaces it.
     */
    private var items: List<ListItem> = mutableListOf()

    private val cartLiveData = MutableLiveData<Cart>()
    val stateLiveData = MutableLiveData<ViewState<Any>>()
    val errorLiveData = MutableLiveData<LiveDataEvent<ErrorState>>()
    val bindingsLiveData = MutableLiveData<CartBinding>()
    val loadingLiveData = MutableLiveData(false)
    val offerLiveData = MutableLiveData<LiveDataEvent<ItemOffer?>>()
    val productLiveData = MutableLiveData<LiveDataEvent<ProductItem>>()

    /**
     * Holds the offer-event collection so that at most one runs at a time.
     */
    private var resumeJob: Job? = null

    init {
        viewModelScope.launch {
            cartRepository.loadingState().asFlow().collect {
                // Writes only on change, so observers are not notified again with the same value.
                if (loadingLiveData.value != it) loadingLiveData.value = it
            }
        }
        viewModelScope.launch {
            cartRepository.cartUpdates().asFlow().collect {
                cart = it
                // A received cart always clears the loading flag, whatever loadingState last
                // reported.
                loadingLiveData.value = false
                bindingsLiveData.value = CartBinding(it)
                cartLiveData.value = it
                // Quantities are applied only to items already set. A cart that arrives before
                // products load is kept in `cart`, and its quantities are applied when the
                // products are set.
                applyQuantities()
            }
        }
        load()
        // The fetched cart is not used here; it reaches this view model only through the
        // cartUpdates collector.
        refreshCart()
    }

    private fun load() {
        // Stays Loading until the coroutine sets either Success through setProducts or Error.
        stateLiveData.value = ViewState.Loading(true)
        viewModelScope.launch {
            runCatching {
                // With no products on the sub-order the block yields null, and setProducts then
                // gets an empty list.
                subOrderComplete.subOrder.products?.let {
                    productRepository.getProducts(it.map { product -> product.reference })
                }
            }.onSuccess {
                val products = it?.map {
                    ProductItem(
                        it,
                        context,
                        journeyRepository.currentJourney()?.activeContexts,
                        mode = ProductItem.Mode.ORDER
                    ).apply {
                        // Each item gets the same "ORDER" and "ORDER_PRODUCTS" labels that
                        // addAllToCart uses for tracking.
                        dispatchers().add(AnalyticsDispatcher(analyticsManager, this, "ORDER", "ORDER_PRODUCTS"))
                        dispatchers().add(
                            ZendevanDispatcher(
                                cartZendevanRepository,
                                sessionRepository,
                                mainNavigationViewModel,
                                this,
                                "ORDER",
                                "ORDER_PRODUCTS"
                            )
                        )

                        // Per-item errors go out as one-shot events and leave the list state as it
                        // is.
                        setOnErrorListener {
                            errorLiveData.value = LiveDataEvent(ErrorDetail(it))
                        }
                    }
                }
                // Groups are sorted by name with the unnamed group last; for example "Fruit",
                // null, "Bakery" gives Bakery, Fruit, then the generic header, each header
                // followed by its products.
                val productsList = mutableListOf<ListItem>()
                // Products are grouped by their first selling structure; those without one get a generic category header
                products?.groupBy { it.itemOffer().item.sellingStructure?.structures?.firstOrNull()?.name }
                    ?.toSortedMap(nullsLast(Comparator<String> { first, second -> first.compareTo(second) }))
                    ?.forEach {
                        productsList.add(
                            CategoryHeaderItem(
                                it.key ?: context.getString(R.string.product_other_category_name)
                            )
                        )
                        productsList.addAll(it.value)
                    }
                setProducts(productsList)
            }.onFailure {
                // Retrying calls load again, which first resets the state to Loading.
                stateLiveData.value = ViewState.Error(RetryError(context) { load() })
            }
        }
    }

    private fun applyQuantities() {
        val productItems = items.filterIsInstance<ProductItem>()
        // A cart line matches only when both the product id and the item's selected offer id
        // agree; with no match, or no cart items, the quantity is set to 0.
        if (cart != null) {
            productItems.forEach { productItem ->
                val quantity = cart?.items?.firstOrNull { itemCart ->
                    itemCart.productId == productItem.itemOffer().item.id
                            && itemCart.offerId == productItem.selectedOffer()?.id
                }?.desiredQuantity ?: 0
                productItem.setQuantity(quantity)
            }
        }
    }

    /**
     * Header items are skipped; each product is tracked and then added. Before the products load,
     * the list is empty and nothing happens.
     */
    fun addAllToCart() {
        items.forEach {
            if (it is ProductItem) {
                analyticsManager.trackEvent("ORDER", "ORDER_PRODUCTS", "ecommerce", "addtocart", it.itemOffer().item.id)
                it.addToCart()
            }
        }
    }

    fun refreshCart() {
        viewModelScope.launch {
            runCatching {
                cartRepository.fetchCart(true)
            }
        }
    }

    /**
     * The new list is published before it is stored, and quantities come from the last cart
     * received.
     */
    fun setProducts(products: List<ListItem>) {
        stateLiveData.value = ViewState.Success(products)
        items = products
        applyQuantities()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Stops forwarding offers while paused; the collection restarts on the next resume.
        resumeJob?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Cancelling first means a second resume without a pause does not leave two collectors
        // running.
        resumeJob?.cancel()
        resumeJob = viewModelScope.launch {
            cartZendevanRepository.offerEvents().collect {
                offerLiveData.value = LiveDataEvent(it)
            }
        }
    }
}
