/*
 * Loads one product into a BehaviorSubject of ScrollState and sends one-shot requests through a
 * PublishSubject of SelectorAction. The product loaded depends on mutable state: shownProductId,
 * set by a substitution or suggestion, falls back to the argument's productId, and
 * variantSelectedId narrows the request. Every selection method changes that state and calls
 * load() again. The latest Valid cart is kept from the cart stream and fills each offer's quantity
 * when a product is mapped. Each successful load clears isStateBound, so acknowledgeState() must
 * follow each new ProductPririVan state before later cart changes emit RefreshQuantity.
 */
package com.tortevio.online.selector

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.cart.CartException
import app.cart.CartRepository
import app.cart.CartState
import app.offer.ActionChip
import app.offer.ActionConfig
import app.offer.CartAction
import app.offer.UpdateQuantity
import app.product.ProductRepository
import app.product.detail.OfferUiState
import app.util.mergeWithAction
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle
import com.tortevio.android.cart.model.AddProduct
import com.tortevio.android.cart.model.Cart
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.TextResource
import com.tortevio.core.route.dialog.ProductOfferBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetDialogArgs
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.design.state.OfferState
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import journey.JourneyRepository
import javax.inject.Inject
import productoffer.selector.state.toProductPririVanState

/**
 * State of the offer selector sheet: loads the product of the arguments, keeps its cart
 * quantities and turns the user's choices into selector actions.
 */
@HiltViewModel
class PririVanViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
    private val journeyRepository: JourneyRepository,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    private val args: ProductPririVanBottomSheetDialogArgs by lazy {
        // Being lazy, a missing "PARAMETER" entry throws IllegalArgumentException at the first use
        // of args, not at construction.
        requireNotNull(savedStateHandle.get<ProductPririVanBottomSheetDialogArgs>("PARAMETER")) {
            "Need `ProductPririVanBottomSheetDialogArgs` inside `PARAMETER` key"
        }
    }

    override val pageType: String = "PRODUCT"
    override val pageSubType: String = "PRODUCT"

    /**
     * A PublishSubject drops actions sent while nothing is subscribed. The BehaviorSubject below
     * instead replays the latest state to each new subscriber.
     */
    private val actionSubject: PublishSubject<SelectorAction> = PublishSubject.create()
    val actionState: Observable<SelectorAction> = actionSubject.hide()

    private val stateSubject: BehaviorSubject<ScrollState> = BehaviorSubject.create()
    val viewState: Observable<ScrollState> = stateSubject.hide().mergeWithAction { load() }

    private val productId: String by lazy { args.productId }
    private var shownProductId: String? = null
    private var variantSelectedId: String? = null
    /**
     * Null whenever the cart state is not Valid, which makes every mapped quantity 0.
     */
    private var cart: Cart? = null
    private var loadDisposable: Disposable? = null

    // Cart updates are only forwarded once a state has been bound by the view
    private var isStateBound = false

    init {
        cartRepository.getStateStream()
            .subscribe { state ->
                cart = (state as? CartState.Valid)?.cart
                if (isStateBound) actionSubject.onNext(SelectorAction.RefreshQuantity)
            }
            .addTo(compositeDisposable)
    }

    private fun load() {
        // Disposing the previous request keeps a slower, older load from overwriting the state of
        // a newer selection.
        loadDisposable?.dispose()
        stateSubject.onNext(ScrollState.LoadingState)
        val id = shownProductId ?: productId
        // The argument's offerId is sent only for the argument's own product. For example, with
        // args product "A" and offer "o1", selectSubstitution("B") loads "B" with a null offer.
        // Each quantity is the desiredQuantity of the first cart item that matches both the
        // product and the offer, or else 0.
        loadDisposable = productRepository.fetchProductById(id, args.offerId.takeIf { id == args.productId }, variantSelectedId)
            .map { product ->
                product.toProductPririVanState(journeyRepository.getJourney()?.activeContexts) { productId, offerId ->
                    cart?.items?.firstOrNull { it.productId == productId && it.offerId == offerId }?.desiredQuantity ?: 0
                }
            }
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({
                // Cleared before the new state is emitted, so cart changes stay silent until the
                // view acknowledges this state.
                isStateBound = false
                stateSubject.onNext(ScrollState.ProductPririVan(it))
            }, {
                // Any fetch or mapping failure ends as the generic error message and replaces the
                // loading state.
                stateSubject.onNext(ScrollState.Error(IconMessageState(TextResource.NoArgs(CoreResourceIds.genericError))))
            })
            .addTo(compositeDisposable)
    }

    fun refresh() = load()

    fun acknowledgeState() {
        isStateBound = true
    }

    /**
     * Null for every id other than the argument's product.
     */
    fun selectedOfferIdFor(productId: String?): String? = args.offerId.takeIf { productId == args.productId }

    fun selectVariant(variantId: String) {
        variantSelectedId = variantId
        // The variant stays set until a substitution clears it, and it applies to whichever
        // product is shown.
        load()
    }

    fun selectSubstitution(productId: String) {
        shownProductId = productId
        // The old variant belonged to the previous product, so it is dropped.
        variantSelectedId = null
        load()
    }

    fun selectSuggested(productId: String) = selectSubstitution(productId)

    fun addToWishlist(productId: String, productName: String) {
        actionSubject.onNext(SelectorAction.OpenAddWishlist(productId, productName))
    }

    fun updateQuantity(quantity: UpdateQuantity) {
        // Success does nothing here. Quantities are refreshed only through the cart stream
        // subscribed in init.
        cartRepository.addProduct(AddProduct(quantity.productId, quantity.offerId, quantity.newQuantity))
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({ }, { throwable ->
                stateSubject.onNext(
                    ScrollState.Error(
                        if (throwable is CartException.NoPurchasable) {
                            // NoPurchasable gets an error that names the product. Every other
                            // failure gets the generic message. Either one replaces the sheet's
                            // current state.
                            ErrorTypeState(SnackBarCustomType.NoPurchasable(quantity.productId, quantity.productLabel))
                        } else {
                            IconMessageState(TextResource.NoArgs(CoreResourceIds.genericError))
                        }
                    )
                )
            })
            .addTo(compositeDisposable)
    }

    fun onCartAction(cartAction: CartAction, item: OfferUiState) {
        when (cartAction) {
            // Only adding and removing are tracked, and only adding reports the argument's from
            // value.
            CartAction.ADD_TO_CART -> analyticsManager.trackEventFromBuilder(
                ProductAnalyticsEvent.AddToCart(item.productId, item, this, args.from?.value)
            )
            CartAction.REMOVE_TO_CART -> analyticsManager.trackEventFromBuilder(
                ProductAnalyticsEvent.RemoveFromCart(item.productId, item, this)
            )
            else -> Unit
        }
    }

    /**
     * Opens the offer sheet of the first discount chip that leads to an offer.
     */
    fun showOfferDetails(offer: OfferUiState, context: Context) {
        // Returns silently when the flap is not a DiscountState or when no chip leads to an offer.
        val chip = (offer.areaFlapState as? OfferState.DiscountState)?.discounts
            ?.firstOrNull { it.actionConfig is ActionConfig.SeeOffer } ?: return
        // This cast cannot fail, because the search above matched on this type.
        val seeOffer = chip.actionConfig as ActionConfig.SeeOffer
        // The label is resolved with the given context, and the loyalty flag comes from the chip's
        // type. A missing seller or delivery channel becomes an empty string.
        actionSubject.onNext(
            SelectorAction.OpenProductOffer(
                ProductOfferBottomSheetDialogArgs(
                    chip.label.resolve(context),
                    chip is ActionChip.Loyalty,
                    seeOffer.markupId,
                    emptyList(),
                    offer.offer.sellerId.orEmpty(),
                    offer.offer.deliveryChannel?.name.orEmpty(),
                    pageType,
                    pageSubType,
                    displayType,
                    seeOffer.productIds,
                )
            )
        )
    }
}
