/*
 * Drives the cart screen: it asks the repository to refresh on creation, then listens to the
 * repository's event stream and turns each event into analytics calls or a new state value. States
 * are Loading, Success or Failure Resources holding a DiscountGroup, wrapped in Event and exposed
 * read-only through state. Product rows call back into this view model, which forwards adds and
 * removes to the repository and changes state only when the repository's events arrive.
 */
package com.tortevio.scan2go.cart

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.cart2.DiscountGroup
import app.cart2.CartProductItem as DiscountGroupItem
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.scan2go.BarcodeException
import com.tortevio.scan2go.CartEvent
import com.tortevio.scan2go.InvalidBarcodeException
import com.tortevio.scan2go.ProductException
import com.tortevio.scan2go.S2GRepository
import com.tortevio.scan2go.WrappedException
import com.tortevio.scan2go.cart.model.Discount
import com.tortevio.scan2go.cart.model.Product
import app.event.Event
import kotlinx.coroutines.launch
import resource.Resource
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success
import app.analytics2.AnalyticsManager
import app.util.logTag
import com.tortevio.scan2go.cart.AnalyticsEvent as CartAnalyticsEvent

class CartS2GViewModel @javax.inject.Inject constructor(
    private val context: Context,
    private val repository: S2GRepository,
    private val analytics: AnalyticsManager
) : BaseViewModel(), LifecycleObserver {
    private val mutableState = MutableLiveData<Event<Resource<DiscountGroup>>>()

    /**
     * Set only by publishDiscount and null until the first SuccessEvent, so earlier errors and
     * loading states carry no cart.
     */
    private var selectedDiscount: Discount? = null

    val state: LiveData<Event<Resource<DiscountGroup>>>
        get() = mutableState

    /**
     * load starts its own coroutine, so the refresh and the event collection below run as separate
     * coroutines in viewModelScope.
     */
    init {
        load()

        viewModelScope.launch {
            repository.getEvents().collect { event ->
                when (event) {
                    is CartEvent.ProductAddedEvent -> {
                        analytics.trackEventFromBuilder(CartAnalyticsEvent.AddToCartEvent(event.item))
                    }
                    is CartEvent.ProductRemovedEvent -> {
                        analytics.trackEventFromBuilder(CartAnalyticsEvent.RemoveFromCartEvent(event.item))
                    }
                    is CartEvent.SuccessEvent -> {
                        publishDiscount(event.discount)
                    }
                    is CartEvent.ErrorEvent -> {
                        publishError(event.throwable)
                    }
                    is CartEvent.EmptyEvent -> {
                        clearCart()
                    }
                }
            }
        }
    }

    /**
     * Adding again goes through scanBarcode with the product's code and the path name cart, so it
     * is tracked like a scan.
     */
    private fun addRemoveProductReducer(action: OnProductCartAction) {
        when (action) {
            is OnProductCartAction.OnAddProduct -> scanBarcode(action.product.code, "cart")
            is OnProductCartAction.OnRemoveProduct -> removeProduct(action.product)
        }
    }

    /**
     * Builds new CartProductItem rows on every call, each bound to this view model's reducer, so
     * rows are never reused between publishes.
     */
    private fun mapDiscount(discount: Discount): DiscountGroup {
        return DiscountGroup(
            discount = discount,
            products = discount.items.map { it.item }.map { item ->
                val action = CartProductItem(
                    product = item,
                    onAction = this::addRemoveProductReducer
                )
                DiscountGroupItem(
                    item,
                    action
                )
            }
        )
    }

    private fun publishDiscount(discount: Discount) {
        selectedDiscount = discount
        mutableState.value = Event(Success(mapDiscount(discount)))
    }

    private fun publishError(c: Throwable) {
        val discountGroup = selectedDiscount?.let { mapDiscount(it) }

        // InvalidBarcodeException is tested before BarcodeException, so an exception matching both
        // gets the info dialog; an unmatched throwable yields null and publishes nothing.
        val error: CartErrorDialog? = when (c) {
            is InvalidBarcodeException -> {
                analytics.trackEventFromBuilder(CartAnalyticsEvent.UnknownProductEvent)
                CartErrorDialog.InfoDialog(
                    context
                )
            }
            is BarcodeException -> {
                // Its retry sends the failed barcode again with the path name retry.
                CartErrorDialog.ScanRetryDialog(
                    context,
                    { scanBarcode(c.barcode, "retry") }
                )
            }
            is ProductException -> {
                CartErrorDialog.ProductRetryDialog(
                    context
                ) { removeProduct(c.product) }
            }
            is WrappedException -> {
                CartErrorDialog.ReloadDialog(
                    context
                ) { load() }
            }
            else -> null
        }

        // The Failure carries the dialog together with the last cart, or null when no discount has
        // been published yet.
        error?.let { mutableState.value = Event(Failure(it, discountGroup)) }
    }

    /**
     * Publishes Loading with the last cart, not an empty one, and leaves selectedDiscount
     * unchanged.
     */
    private fun clearCart() {
        val discountGroup = selectedDiscount?.let { mapDiscount(it) }

        (repository.getSession())
        mutableState.value = Event(Loading(discountGroup))
    }

    private fun removeProduct(product: Product) {
        repository.removeProduct(product)
    }

    fun scanBarcode(barcode: String, actionFrom: String) {
        analytics.trackEventFromBuilder(CartAnalyticsEvent.AddToCartPathEvent(actionFrom))
        repository.addBarcode(barcode)
    }

    fun trackScanClick() {
        analytics.trackEventFromBuilder(CartAnalyticsEvent.BackToScanEvent)
    }

    /**
     * An expanded panel maps to the cart page name and a collapsed one to the scan page name, both
     * under the same section.
     */
    fun trackPanelToggle(isExpanded: Boolean) {
        val pageName = if (isExpanded) "SCANTOGO_CART" else "SCANTOGO_SCAN"
        analytics.trackPageWithParams("SCANTOGO", pageName)
    }

    fun trackCheckoutClick() {
        analytics.trackEventFromBuilder(CartAnalyticsEvent.GoCartLinkClickEvent)
    }

    /**
     * Loading is set before the refresh, and success is never published here, only by a later
     * SuccessEvent. Any throwable from refreshCart becomes a Failure whose reload dialog calls
     * load again, so the retry can repeat any number of times.
     */
    private fun load() {
        viewModelScope.launch {
            mutableState.value = Event(Loading<DiscountGroup>())
            try {
                repository.refreshCart()
            } catch (e: Throwable) {
                Log.e(logTag(), "En error occured", e)
                val c = CartErrorDialog.ReloadDialog(
                    context
                ) { load() }
                mutableState.value = Event(Failure<DiscountGroup>(c))
            }
        }
    }

    /**
     * Re-publishes the current event when it has already been handled.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Only a handled event is replaced, so an event not yet seen is not sent twice; a null
        // value is left as it is.
        mutableState.value.let { event ->
            if (event != null && event.hasBeenHandled) {
                mutableState.value = Event(event.peekContent())
            }
        }
    }
}
