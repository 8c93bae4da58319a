/*
 * Loads the products of one sub-order with their current offers and cart quantities. It exposes
 * them to the fragment as RxJava streams: a replaying view state, a loading flag that starts true,
 * and one-off actions. Loading chains the order detail request into a product lookup, then groups
 * the products under category titles. Cart changes, quantity updates and the add-all button each
 * end in a redraw action. Errors become view states, and their retry lambdas call the same method
 * again.
 */
package com.tortevio.order.online.again

import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.auth2.AuthRepository
import app.cart.CartException
import app.cart.CartRepository
import app.order.OrderRepository
import app.orderagain.OrderAgainItem
import app.offer.BffProductState
import app.offer.CartAction
import app.offer.ProductAction
import app.offer.ProductStateParam
import app.offer.UpdateQuantity
import app.plp.mapper2.toProductModel
import app.plp.repository.PlpRepository
import app.util.observeOnMainObservable
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle
import com.tortevio.android.cart.model.AddProduct
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.environment.model.Environment
import dagger.hilt.android.lifecycle.HiltViewModel
import error.state.EmptyStateUi
import error.state.OfflineErrorUi
import fr.tortevio.mobileapps.plp.shared.v1.items.AppPlpProductV1
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import journey.JourneyRepository
import navigation.NavigationAction
import resources.CartStrings
import javax.inject.Inject

/**
 * Order again: the products of one sub-order (the `orderId` and `subOrderId` arguments), with their
 * current offers, listed under their category titles; a product or all of them go to the cart.
 */
@HiltViewModel
class OrderAgainViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    journeyRepository: JourneyRepository,
    authRepository: AuthRepository,
    private val orderRepository: OrderRepository,
    private val plpRepository: PlpRepository,
    private val cartRepository: CartRepository,
    private val environment: Environment,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * A missing argument makes requireNotNull throw IllegalArgumentException when the view model
     * is built.
     */
    private val orderId: String = requireNotNull(savedStateHandle.get<String>("orderId"))
    private val subOrderId: String = requireNotNull(savedStateHandle.get<String>("subOrderId"))

    override val pageType: String = "ORDER"
    override val pageSubType: String = "ORDER_PRODUCTS"

    /**
     * No replay: only subscribers present when an action is emitted receive it.
     */
    private val actionSubject = PublishSubject.create<OrderAgainAction>()
    val actionState: Observable<OrderAgainAction> = actionSubject.hide()

    private val viewStateSubject = BehaviorSubject.create<OrderAgainViewState>()
    val viewState: Observable<OrderAgainViewState> = viewStateSubject.hide()

    /** True while the products load (the binding's enabledFlag: the shimmer instead of the list). */
    private val loadingSubject = BehaviorSubject.createDefault(true)
    val loading: Observable<Boolean> = loadingSubject.hide()

    /**
     * Holds the flat list from the last successful load. Analytics lookups and addAllToCart read
     * it, so both see an empty list until the first load succeeds.
     */
    private var products: List<BffProductState> = emptyList()

    /** Quantities are read from the cart at each bind. */
    private val productStates = ProductStateParam(
        journeyRepository.getJourney()?.activeContexts,
        { productId, offerId -> cartRepository.getProductQuantity(productId, offerId) },
        authRepository.isLoggedIn(),
        false, false, false
    )

    /**
     * skip(1) drops the cart stream's first emission, so only later emissions send RefreshList.
     * load runs once, at construction.
     */
    init {
        // A cart change redraws the rows with the new quantities.
        cartRepository.getStateStream()
            .skip(1)
            .observeOnMainObservable()
            .subscribe { actionSubject.onNext(OrderAgainAction.RefreshList) }
            .addTo(compositeDisposable)
        load()
    }

    /**
     * The sub-order's lines, then their products' current offers; grouped by the lines' category, in
     * the order of the lines.
     */
    private fun load() {
        loadingSubject.onNext(true)
        // The id-to-category map is built per detail response. associate keeps the last category
        // when an id appears in several lines.
        orderRepository.fetchOrderDetail(orderId, subOrderId)
            .flatMap { detail ->
                val categories = detail.products.associate { it.id to it.categoryName }
                // Only AppPlpProductV1 items are kept. groupBy orders categories by their first
                // appearance among the returned products. For example, A (X), B (Y), C (X) gives
                // the rows Title X, A, C, Title Y, B. A product whose id matches no line falls
                // under the null key and gets an empty title.
                plpRepository.getProductsByIds(detail.products.map { it.id }.distinct())
                    .map { items ->
                        items.filterIsInstance<AppPlpProductV1>()
                            .map { it.toProductModel(productStates) }
                            .groupBy { categories[it.id] }
                    }
            }
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({ grouped ->
                products = grouped.values.flatten()
                val items = mutableListOf<OrderAgainItem>()
                grouped.forEach { (category, list) ->
                    items += OrderAgainItem.Title(category ?: "")
                    items += list.map { OrderAgainItem.Product(it) }
                }
                // Loading turns false before the list or error is emitted, on success and on
                // failure alike.
                loadingSubject.onNext(false)
                viewStateSubject.onNext(OrderAgainViewState.ShowList(items))
            }, {
                loadingSubject.onNext(false)
                // The retry calls load again, which first sets loading back to true.
                viewStateSubject.onNext(OrderAgainViewState.Error(EmptyStateUi { load() }))
            })
            .addTo(compositeDisposable)
    }

    fun onProductClick(product: BffProductState) {
        analyticsManager.trackEventFromBuilder(AnalyticsEvent.ProductDetailsView(product.id))
        // The best offer id is sent as a one-item list, or as an empty list when the product has
        // no best offer.
        actionSubject.onNext(OrderAgainAction.ProductSelected(product.id, listOfNotNull(product.bestOffer?.id)))
    }

    fun updateQuantity(quantity: UpdateQuantity) {
        if (quantity.type == CartAction.ADD_TO_CART) {
            // Analytics fire only for adds, and only for products found in the loaded list.
            products.firstOrNull { it.id == quantity.productId }
                ?.let { analyticsManager.trackEventFromBuilder(AnalyticsEvent.ProductAddToCart(it)) }
        }
        // The cart receives the new quantity itself. doOnEvent then redraws the touched row
        // whether the request succeeds or fails.
        cartRepository.addProduct(AddProduct(quantity.productId, quantity.offerId, quantity.newQuantity))
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .doOnEvent { _, _ -> actionSubject.onNext(OrderAgainAction.RefreshCell(quantity.adapterPosition)) }
            .subscribe({ }, {
                // A non-purchasable product gets its own message. Any other failure offers a retry
                // of the same request.
                viewStateSubject.onNext(
                    OrderAgainViewState.Error(
                        if (it is CartException.NoPurchasable) {
                            ErrorTypeState(SnackBarCustomType.NoPurchasable(quantity.productId, quantity.productLabel))
                        } else {
                            OfflineErrorUi { updateQuantity(quantity) }
                        }
                    )
                )
            })
            .addTo(compositeDisposable)
    }

    /** One more of each product that can be added, in one request. */
    fun addAllToCart() {
        // For example, a product with quantity 2 and stock 3 is requested at 3. One at quantity 3
        // with stock 3 is left out, as are products whose cart action is not add-to-cart.
        val toAdd = products.filter {
            it.behaviorCart.actionCart == ProductAction.AddToCart &&
                it.behaviorCart.quantity < it.behaviorCart.maxStockQuantity
        }
        // With nothing to add, neither a request nor analytics is sent.
        if (toAdd.isEmpty()) return
        AnalyticsEvent.fromProducts(toAdd).forEach(analyticsManager::trackEventFromBuilder)
        // Products without a best offer are dropped here, after analytics has already counted
        // them.
        cartRepository.addProducts(toAdd.mapNotNull { product ->
            product.bestOffer?.let { AddProduct(product.id, it.id, product.behaviorCart.quantity + 1) }
        })
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .doOnEvent { _, _ -> actionSubject.onNext(OrderAgainAction.RefreshList) }
            .subscribe({ }, {
                // Every failure shows the same add-all message, and doOnEvent has already sent
                // RefreshList.
                viewStateSubject.onNext(OrderAgainViewState.Error(IconMessageState(TextResource.NoArgs(CartStrings.addAllError))))
            })
            .addTo(compositeDisposable)
    }

    /** The cart button opens the checkout. */
    fun checkout() {
        // The fragment passes this action's url, showTabBar and closingStrategy to the web view
        // route.
        actionSubject.onNext(
            OrderAgainAction.OpenWebview(environment.urls.baseCheckout, false, true, NavigationAction.CLOSE)
        )
    }
}
