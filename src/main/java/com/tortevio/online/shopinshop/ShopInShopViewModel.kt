/*
 * Drives a shop-in-shop screen by turning a content page into banner content on viewState and
 * turning user interactions into one-shot actions on actionState. loadPage fetches the page on the
 * IO scheduler and pushes Loading, then either Content or an Error that carries a retry.
 * ProductTileActions routes tile callbacks into the methods below, which record analytics and emit
 * actions. Quantity changes go through updateQuantity, which tracks one cart request per
 * AddProduct key in cartSubscriptions. Every subscription is also added to compositeDisposable.
 */
package com.tortevio.online.shopinshop

import android.os.Bundle
import android.util.Log
import com.tortevio.android.analytics.repository.AnalyticsRepository
import com.tortevio.android.cart.model.AddProduct
import com.tortevio.android.cart.repository.CartError
import com.tortevio.android.cart.repository.CartRepository
import com.tortevio.android.content.model.dto.MerchandisingQueryComponentDTO
import com.tortevio.android.content.repository.ContentRepository
import com.tortevio.android.journey.repository.JourneyRepository
import com.tortevio.authentication.repositories.AuthRepository
import com.tortevio.core.AppException
import com.tortevio.core.ErrorAction
import com.tortevio.core.LoadingState
import com.tortevio.core.SimpleSnackBarMessage
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.SnackBarMessage
import com.tortevio.core.UiText
import com.tortevio.core.extension.logError
import app.util.logTag
import app.util.observeOnMain
import app.util.subscribeOnIo
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.deeplink.repository.model.DeeplinkTarget
import com.tortevio.design.analytics.DesignAnalyticsEvent
import com.tortevio.design.state.ProductListItem
import com.tortevio.design.state.ProductTileActionType
import com.tortevio.design.state.ProductTileActions
import com.tortevio.design.state.ProductTileConfig
import com.tortevio.design.state.ProductTileState
import com.tortevio.design.state.QuantityState
import com.tortevio.design_system.DesignSystemConstant
import com.tortevio.environment.model.Environment
import com.tortevio.online.R
import com.tortevio.online.mappers.CmsComponentMapper
import com.tortevio.online.views.models.ClickedItem
import com.tortevio.product.list.repository.ProductListRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class ShopInShopViewModel(
    private val contentRepository: ContentRepository,
    private val productListRepository: ProductListRepository,
    private val journeyRepository: JourneyRepository,
    private val authRepository: AuthRepository,
    private val cartRepository: CartRepository,
    private val analyticsManager: AnalyticsRepository,
    private val environment: Environment,
) : BaseViewModel() {

    private var syncPending = false
    private var pageName: String? = null

    /**
     * A PublishSubject delivers actions only to current subscribers, so an action emitted while
     * nothing observes is dropped.
     */
    private val actionSubject = PublishSubject.create<ShopInShopAction>()
    val actionState: Observable<ShopInShopAction> = actionSubject.hide()

    /**
     * A BehaviorSubject replays the latest state, so a view that subscribes late still receives
     * the current Loading, Content or Error.
     */
    private val viewStateSubject = BehaviorSubject.create<ShopInShopState>()
    val viewState: Observable<ShopInShopState> = viewStateSubject.hide()

    /**
     * Holds only requests still in flight, because each entry is removed when its request succeeds
     * or fails.
     */
    private val cartSubscriptions = mutableMapOf<AddProduct, Disposable>()

    /**
     * The callbacks are passed by position, so their order must match the ProductTileActions
     * constructor; the last four lambdas do nothing.
     */
    private val stateHolder =
        ProductTileActions(
            { openProduct(it.productId) },
            ::updateQuantity,
            { trackProductSelected(it.productId, it.productName) },
            ::onStateShown,
            ::dismissState,
            ::onTileClicked,
            ::onQuantityChanged,
            { _: ProductTileActionType, _: ProductTileState -> },
            { _: ProductTileState -> },
            { _: ProductTileState -> },
            { _: ProductListItem -> },
        )

    /**
     * With no relation the quantity is 0 and the cart is not queried; ("p1", null) gives 0.
     */
    private val quantityLookup: (String, String?) -> Int = { productId, relation ->
        relation?.let { cartRepository.getQuantity(productId, it) } ?: 0
    }

    /**
     * Built once when the view model is created, so the journey contexts and the logged-in flag
     * are snapshots taken at that moment.
     */
    private val uiState = ProductTileConfig(
        journeyRepository.getJourney()?.activeContexts,
        quantityLookup,
        authRepository.getCurrentUser() != null,
        false,
        false,
        false,
    )

    fun loadPage(value: String) {
        // Emitted synchronously, before the request starts, so the view shows loading at once.
        viewStateSubject.onNext(ShopInShopState.Loading(LoadingState.Default))
        val disposable = contentRepository.getPage(value, null)
            .map { page ->
                setPageName(page.name ?: "")
                // A null page name is stored as an empty string, and null content slots become an
                // empty list, so getComponents always receives a list.
                contentRepository.getComponents("productListSlot", page.contentSlots ?: emptyList())
            }
            .flatMap { items ->
                val banners = CmsComponentMapper(environment.urls).map(items).toList()
                val merchandisingQuery = items.firstOrNull { it is MerchandisingQueryComponentDTO }
                val products = items.filterIsInstance<MerchandisingQueryComponentDTO>()
                // Content carries only the mapped banners.
                Single.just(ShopInShopState.Content(items = banners))
            }
            .subscribeOnIo()
            .observeOnMain()
            .subscribe(
                { result -> viewStateSubject.onNext(result) },
                {
                    // The Error state carries a retry action that calls loadPage again with the
                    // same value.
                    viewStateSubject.onNext(
                        ShopInShopState.Error(
                            error = AppException(
                                type = DesignSystemConstant.RETRIEVE_DATA,
                                title = UiText.Resource(R.string.error_page_loading),
                                action = ErrorAction(com.tortevio.ui.R.string.retry) {
                                    viewStateSubject.onNext(ShopInShopState.Loading(LoadingState.Default))
                                    loadPage(value)
                                },
                            ),
                        ),
                    )
                    it.logError()
                },
            )
        // Adding the subscription to compositeDisposable means it is disposed together with the
        // view model's other subscriptions.
        disposable.addTo(compositeDisposable)
    }

    fun observeClicks(clicked: Observable<ClickedItem>) {
        // Clicks without a deeplink are ignored, and an upstream error ends this subscription
        // without changing state.
        val disposable = clicked.subscribe({ model ->
            model.deeplink?.let { url ->
                val deeplink = DeeplinkTarget.Url(url)
                actionSubject.onNext(ShopInShopAction.OpenDeeplink(deeplink))
            }
        }, {})
        disposable.addTo(compositeDisposable)
    }

    fun openProduct(productId: String) = actionSubject.onNext(ShopInShopAction.ProductOpened(productId))

    fun onTileClicked(state: ProductTileState) = actionSubject.onNext(ShopInShopAction.TileClicked(state.productId))

    fun onQuantityChanged(quantityState: QuantityState) = updateQuantity(quantityState)

    fun dismissState(state: ProductTileState) {
        state.dismiss()
    }

    /**
     * Records a Shown event with no display type, then emits StateShown for the product.
     */
    fun onStateShown(state: ProductTileState) {
        analyticsManager.track(
            DesignAnalyticsEvent.Product.Shown(
                pageType,
                pageSubType,
                null,
                state.productId,
            ),
        )
        actionSubject.onNext(ShopInShopAction.StateShown.Product(state.productId))
    }

    fun openUrl(url: String) = actionSubject.onNext(ShopInShopAction.OpenUrl(url, true, true))

    fun setPageName(pageName: String?) {
        this.pageName = pageName
    }

    /**
     * The tile callback passes only the id and name, so the beacon URL and dimensions stay null on
     * that path.
     */
    fun trackProductSelected(
        productId: String,
        productName: String,
        trackingBeaconUrl: String? = null,
        dimensions: Bundle? = null,
    ) {
        val bundle = DesignAnalyticsEvent.Product.Selected(
            pageType,
            pageSubType,
            displayType,
            productId,
            null,
            dimensions,
        )
        analyticsManager.track(bundle)
        actionSubject.onNext(ShopInShopAction.ProductSelected(productId, productName, trackingBeaconUrl))
    }

    /**
     * Sends the new quantity to the cart and reports success through QuantityUpdated and failure
     * through an Error snackbar state.
     */
    fun updateQuantity(quantityState: QuantityState) {
        val addProduct = AddProduct(quantityState.productId, quantityState.offerId, quantityState.quantity)
        // Disposes any earlier request stored under an equal key so that its callbacks no longer
        // fire; that entry is then overwritten at the end of this method.
        cartSubscriptions[addProduct]?.dispose()

        val disposable = cartRepository.updateProduct(addProduct)
            .subscribeOnIo()
            .observeOnMain()
            .doOnEvent { _, _ ->
                syncPending = true
                // doOnEvent runs after both success and failure, on the main thread, before the
                // subscribe handlers, so QuantityUpdated is emitted and syncPending is set
                // whatever the outcome.
                actionSubject.onNext(ShopInShopAction.QuantityUpdated(quantityState.product))
            }
            .subscribe({
                cartSubscriptions.remove(addProduct)
            }, {
                Log.e(logTag(), "An error occured while we updateQuantity", it)
                // An unavailable product gets a dedicated snackbar with its code and name, and any
                // other error gets a formatted message naming the product.
                if (it is CartError.ProductUnavailable) {
                    viewStateSubject.onNext(
                        ShopInShopState.Error(
                            SnackBarMessage(
                                customType = SnackBarCustomType.Unavailable(
                                    productCode = quantityState.productId,
                                    productName = quantityState.productName,
                                ),
                            ),
                        ),
                    )
                } else {
                    viewStateSubject.onNext(
                        ShopInShopState.Error(
                            error = SimpleSnackBarMessage(
                                UiText.FormattedResource(
                                    R.string.error_update_quantity,
                                    quantityState.productName,
                                ),
                            ),
                        ),
                    )
                }
                cartSubscriptions.remove(addProduct)
            },)
        // addTo returns the disposable it was given, so the map and compositeDisposable hold the
        // same subscription.
        cartSubscriptions[addProduct] = disposable.addTo(compositeDisposable)
    }
}
