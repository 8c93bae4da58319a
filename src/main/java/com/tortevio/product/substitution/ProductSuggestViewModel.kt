/*
 * Serves the suggestion sheet for the argument product. A fetch started from the view stream loads
 * the store container, maps its origin and products, stores the products and publishes both as a
 * result list. Failures send a shimmer-off effect and an empty state whose retry fetches again.
 * Screen states replay through a BehaviorSubject, and one-off effects go through a PublishSubject.
 * Card callbacks write quantities to the cart, track analytics events using the card's position in
 * the stored list, or emit navigation effects, while header flaps download a PDF after a
 * permission check, open a link or show the description.
 */
package com.tortevio.product.substitution

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.auth2.AuthRepository
import app.cart.CartException
import app.cart.CartRepository
import app.ecommerce.EcommerceTracker
import app.error4.ErrorSnackbar
import app.mapper.mapOrigin
import app.mapper.mapProduct
import app.offer.BffProductState
import app.offer.CartAction
import app.offer.ProductFlapState
import app.offer.ProductStateParam
import app.offer.UpdateQuantity
import app.util.findFirstIndexed
import app.util.mergeWithAction
import app.util.observeOnMainMaybe
import app.util.observeOnMainSingle
import app.util.subscribeOnIoMaybe
import app.util.subscribeOnIoSingle
import com.tortevio.android.cart.model.AddProduct
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.TextResource
import com.tortevio.core.route.dialog.ProductSuggestBottomSheetDialogArgs
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.TrackingState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import error.state.EmptyStateUi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import journey.JourneyRepository
import pdf.PdfDownloader
import storage.StorageStrings
import ui.product.list.CouponStrings
import zenrolix.ContainerRepository
import javax.inject.Inject

/**
 * Loads the products recommended with the one given in the arguments and handles the actions of
 * their cards: the chosen one is returned as [SubstitutionEffect.ProductSelected].
 */
@HiltViewModel
class ProductSuggestViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    authRepository: AuthRepository,
    journeyRepository: JourneyRepository,
    private val containerRepository: ContainerRepository,
    private val cartRepository: CartRepository,
    private val analyticsManager: AnalyticsManager,
    private val pdfRepository: PdfDownloader
) : BaseViewModel() {

    /**
     * Public and read at construction; a missing or null PARAMETER entry makes creation fail with
     * IllegalArgumentException.
     */
    val pageInfo: ProductSuggestBottomSheetDialogArgs = requireNotNull(
        savedStateHandle.get<ProductSuggestBottomSheetDialogArgs>("PARAMETER")
    ) { "Need `ProductSuggestBottomSheetDialogArgs` inside `PARAMETER` key" }

    /**
     * Page fields used by the base class and by every event tracked here, read from pageInfo on
     * each access.
     */
    override val pageType: String get() = pageInfo.pageType
    override val pageSubType: String get() = pageInfo.pageSubType
    override val displayType: String? get() = pageInfo.displayType

    /**
     * Effects sent while nobody is subscribed are lost.
     */
    private val actionSubject: PublishSubject<SubstitutionEffect> = PublishSubject.create()
    val actionState: Observable<SubstitutionEffect> = actionSubject.hide()

    /**
     * Replays the latest state to late subscribers.
     */
    private val viewSubject: BehaviorSubject<SubstitutionViewState> = BehaviorSubject.create()
    /**
     * load() runs only from here and from the empty state's retry, and no loading state is emitted
     * before it.
     */
    val viewState: Observable<SubstitutionViewState> = viewSubject.hide().mergeWithAction { load() }

    /**
     * Products of the last successful load, empty until then; the impression event and the
     * position lookups read it.
     */
    private var items: List<BffProductState> = emptyList()

    /**
     * The context and login flag are captured once; each quantity lookup asks the cart repository.
     */
    private val productStates: ProductStateParam = ProductStateParam(
        activeContexts = journeyRepository.getJourney()?.activeContexts,
        quantityProducer = { productId, offerId -> cartRepository.getProductQuantity(productId, offerId) },
        userIsConnected = authRepository.isLoggedIn(),
        displayNotSellLayout = false,
        hideDiscountFlap = false,
        showDeleteWishlistIcon = false,
    )

    private fun load() {
        // Pairs the mapped origin with the mapped products, so both reach the state together.
        containerRepository.fetchStoreContainer(pageInfo.productId)
            .map { container -> container.origin.mapOrigin() to container.data.map { it.mapProduct(productStates) } }
            .observeOnMainSingle()
            .subscribe({ (origin, products) ->
                items = products
                // An empty product list still yields a result list, not the empty state.
                viewSubject.onNext(SubstitutionViewState.ResultListState(origin, products))
            }, {
                // DisableShimmer goes out before the empty state, and items keeps the previous
                // list.
                actionSubject.onNext(SubstitutionEffect.DisableShimmer)
                viewSubject.onNext(SubstitutionViewState.EmptyErrorState(EmptyStateUi { load() }))
            })
            .addTo(compositeDisposable)
    }

    fun onProductsLoaded(count: Int, originName: String) {
        // Tracks one impression event built from the stored items and this view model.
        analyticsManager.trackEventFromBuilder(ProductAnalyticsEvent.ProductsImpressionEvent(items, this))
    }

    fun onStop() = unsubscribe()

    fun onProductClick(state: BffProductState) {
        // Offer ids come only from Default tracking and are empty otherwise.
        val offerIds = (state.tracking as? TrackingState.Default)?.offerIds ?: emptyList()
        actionSubject.onNext(SubstitutionEffect.ProductSelected(state.id, offerIds))
    }

    fun onUpdateCartQuantity(state: UpdateQuantity) {
        // Sets the quantity for this product and offer. A non-purchasable product gets a message
        // with its id and label, and other errors get the unknown-error text.
        cartRepository.addProduct(AddProduct(productId = state.productId, offerId = state.offerId, quantity = state.newQuantity))
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({
                // Refreshes only the card at the adapter position carried by the update.
                actionSubject.onNext(SubstitutionEffect.RefreshCell(state.adapterPosition))
            }, { throwable ->
                when (throwable) {
                    is CartException.NoPurchasable -> viewSubject.onNext(
                        SubstitutionViewState.ErrorState(
                            ErrorTypeState(SnackBarCustomType.NoPurchasable(state.productId, state.productLabel))
                        )
                    )
                    else -> viewSubject.onNext(
                        SubstitutionViewState.LegacyErrorState(ErrorSnackbar(context.getString(CouponStrings.unknownError)))
                    )
                }
            })
            .addTo(compositeDisposable)
    }

    /**
     * Promo additions follow exactly the same cart path.
     */
    fun onAddPromoClick(state: UpdateQuantity) = onUpdateCartQuantity(state)

    fun onProductAction(productId: String, productName: String) {
        // An add-to-list event is tracked only for products in items; the wishlist effect below is
        // sent either way.
        items.findFirstIndexed { it.id == productId }?.let { item ->
            analyticsManager.trackEventFromBuilder(
                EcommerceTracker.EventBuilder.AddToListEvent(
                    pageType = pageType,
                    pageSubType = pageSubType,
                    displayType = displayType,
                    productId = productId,
                    pageListId = null,
                    dimensions = EcommerceTracker.BundleFactory.productBundle(
                        null,
                        (item.value.tracking as? TrackingState.Default)?.offerIds ?: emptyList(),
                        item.index
                    )
                )
            )
        }
        actionSubject.onNext(SubstitutionEffect.OpenAddToWishList(productId, productName))
    }

    fun onShowPriceClick(state: BffProductState) {
        // Tracks the price display, then asks for the store locator.
        analyticsManager.trackEventFromBuilder(
            EcommerceTracker.EventBuilder.ShowPriceEvent(pageType, pageSubType, displayType, state.id)
        )
        actionSubject.onNext(SubstitutionEffect.OpenStoreLocator)
    }

    /**
     * Opens the offer of the first discount that links to one; nothing happens without a best
     * offer, seller or delivery channel.
     */
    fun onSeeOfferClick(state: BffProductState) {
        // Only a DiscountState area flap can open an offer; any other returns without an effect.
        val discountState = state.areaFlapState as? OfferState.DiscountState ?: return
        val bestOffer = state.bestOffer ?: return
        // Each ?: return sits inside the argument list, so a null seller id or delivery channel
        // ends the method before onNext.
        actionSubject.onNext(
            SubstitutionEffect.OpenProductOffer(
                discountState,
                bestOffer.sellerId ?: return,
                bestOffer.deliveryChannel ?: return
            )
        )
    }

    fun onTrackClick(type: CartAction, state: BffProductState) {
        // Products not in the loaded list are not tracked.
        items.findFirstIndexed { it.id == state.id }?.let { item ->
            val price = item.value.bestOffer?.price?.price.toString()
            // The price text comes from the stored item ("null" if missing), the offer id from the
            // passed state and the position from items; no markup id is sent.
            val bundle = EcommerceTracker.BundleFactory.productBundle(
                null,
                listOfNotNull(state.bestOffer?.id),
                item.index
            )
            // Actions other than add and remove return before tracking.
            analyticsManager.trackEventFromBuilder(
                when (type) {
                    CartAction.ADD_TO_CART -> EcommerceTracker.EventBuilder.AddToCartEvent(
                        pageType, pageSubType, displayType, state.id, price, dimensions = bundle
                    )
                    CartAction.REMOVE_TO_CART -> EcommerceTracker.EventBuilder.RemoveFromCartEvent(
                        pageType, pageSubType, displayType, state.id, price, dimensions = bundle
                    )
                    else -> return
                }
            )
        }
    }

    fun onOpenPririVan(state: BffProductState) {
        // Forwards just the product id.
        actionSubject.onNext(SubstitutionEffect.OpenPririVan(state.id))
    }

    /**
     * A url ending in pdf, in any case, goes through the permission callback: "x/y.PDF" does,
     * while "x/y.pdf?z" does not and is handled as a link.
     */
    fun onHeaderFlapClicked(flap: ProductFlapState, askStoragePermission: (response: (Boolean) -> Unit) -> Unit) {
        val url: String? = flap.url
        val description: String? = flap.description

        if (!url.isNullOrEmpty() && url.endsWith("pdf", true)) {
            // The download starts only once the callback reports permitted, which may be later.
            askStoragePermission { permitted ->
                if (permitted) {
                    // Saved as flap.pdf; a completion with no file emits nothing.
                    pdfRepository.downloadFile(url, "flap.pdf")
                        .subscribeOnIoMaybe()
                        .observeOnMainMaybe()
                        .subscribe({ file ->
                            actionSubject.onNext(SubstitutionEffect.OpenExternal.OpenPdf(file))
                        }, {
                            // A failed download shows the download-failed message.
                            viewSubject.onNext(
                                SubstitutionViewState.ErrorState(IconMessageState(message = TextResource.NoArgs(StorageStrings.downloadFailed)))
                            )
                        }).addTo(compositeDisposable)
                } else {
                    // A refusal shows the permission-denied message.
                    viewSubject.onNext(
                        SubstitutionViewState.ErrorState(IconMessageState(message = TextResource.NoArgs(StorageStrings.permissionDenied)))
                    )
                }
            }
            // Ends here, so the link and description branches never run for a pdf.
            return
        }

        when {
            !url.isNullOrBlank() -> {
                // If parsing throws, an invalid-url message is shown and nothing opens.
                val uri = runCatching { Uri.parse(url) }.getOrNull() ?: run {
                    viewSubject.onNext(
                        SubstitutionViewState.ErrorState(IconMessageState(message = TextResource.NoArgs(CoreResourceIds.invalidUrl)))
                    )
                    return
                }
                actionSubject.onNext(SubstitutionEffect.OpenExternal.ActionView(uri))
            }
            // Reached only without a non-blank url, and the dialog gets an empty title; with
            // neither field, nothing happens.
            !description.isNullOrBlank() -> actionSubject.onNext(SubstitutionEffect.OpenDialog("", description))
        }
    }
}
