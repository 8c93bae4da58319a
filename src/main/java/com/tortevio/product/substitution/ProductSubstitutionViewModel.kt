/*
 * Serves the substitution sheet for the product named in its arguments. A fetch started from the
 * view stream loads replacement candidates, stores them and publishes either a list or an empty
 * state with a retry. Screen states go out on a replaying BehaviorSubject, one-off actions on a
 * PublishSubject, and add-product dialog arguments through a LiveData fed by the observeZendevan
 * stream. Card callbacks write quantities to the cart, track analytics events that use the card's
 * position in the stored list, or emit navigation actions. Flap taps download a PDF after a
 * storage permission check, open a link, or show the description.
 */
package com.tortevio.product.substitution

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.auth2.AuthRepository
import app.cart.CartException
import app.cart.CartRepository
import app.cart.zendevan.ZendevanRepository
import app.ecommerce.EcommerceTracker
import app.error4.ErrorSnackbar
import app.event.Event
import app.mapper.mapProduct
import app.offer.BffProductState
import app.offer.CartAction
import app.offer.ProductFlapState
import app.offer.ProductStateParam
import app.offer.UpdateQuantity
import app.util.findFirstIndexed
import app.util.mergeWithAction
import app.util.observeOnMainMaybe
import app.util.observeOnMainObservable
import app.util.observeOnMainSingle
import app.util.subscribeOnIoMaybe
import app.util.subscribeOnIoSingle
import com.tortevio.android.cart.model.AddProduct
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.TextResource
import com.tortevio.core.route.dialog.AddProductZendevanBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSubstitutionBottomSheetDialogArgs
import com.tortevio.core.viewmodel.BaseViewModel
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
 * Loads the products that can replace the one given in the arguments and handles the actions of
 * their cards: the chosen one is returned as [SubstitutionAction.ProductSelected].
 */
@HiltViewModel
class ProductSubstitutionViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    authRepository: AuthRepository,
    cartZendevanRepository: ZendevanRepository,
    journeyRepository: JourneyRepository,
    private val containerRepository: ContainerRepository,
    private val cartRepository: CartRepository,
    private val analyticsManager: AnalyticsManager,
    private val pdfRepository: PdfDownloader
) : BaseViewModel() {

    /**
     * Read at construction, so a missing or null PARAMETER entry makes creation fail with
     * IllegalArgumentException.
     */
    private val args: ProductSubstitutionBottomSheetDialogArgs = requireNotNull(
        savedStateHandle.get<ProductSubstitutionBottomSheetDialogArgs>("PARAMETER")
    ) { "Need `ProductSubstitutionBottomSheetDialogArgs` inside `PARAMETER` key" }

    /**
     * Page fields for the base class and for every analytics event below, read from args on each
     * access.
     */
    override val pageType: String get() = args.pageType
    override val pageSubType: String get() = args.pageSubType
    override val displayType: String? get() = args.displayType

    /**
     * One-off actions; emissions made while nobody is subscribed are lost.
     */
    private val actionSubject: PublishSubject<SubstitutionAction> = PublishSubject.create()
    val actionState: Observable<SubstitutionAction> = actionSubject.hide()

    /**
     * Replays the latest state to a new subscriber.
     */
    private val viewSubject: BehaviorSubject<SubstitutionState> = BehaviorSubject.create()
    /**
     * load() is reached only from here and from the retry callbacks of the empty state.
     */
    val viewState: Observable<SubstitutionState> = viewSubject.hide().mergeWithAction { load() }

    /**
     * Private and mutable; callers get it read-only through addProductZendevanEvents().
     */
    private val addProductDialog = MutableLiveData<Event<AddProductZendevanBottomSheetDialogArgs>>()

    /**
     * The last loaded list, replaced on every success (empty ones included) and used to find an
     * item's position for tracking.
     */
    private var items: List<BffProductState> = emptyList()

    /**
     * The context and login flag are captured once; each time the lambda runs, it asks the cart
     * repository for the quantity.
     */
    private val productStates: ProductStateParam = ProductStateParam(
        activeContexts = journeyRepository.getJourney()?.activeContexts,
        quantityProducer = { productId, offerId -> cartRepository.getProductQuantity(productId, offerId) },
        userIsConnected = authRepository.isLoggedIn(),
        displayNotSellLayout = false,
        hideDiscountFlap = false,
        showDeleteWishlistIcon = false,
    )

    init {
        // Each emission wraps its args in a new Event; setting value directly needs the main
        // thread.
        cartZendevanRepository.observeZendevan()
            .observeOnMainObservable()
            .subscribe { addProductDialog.value = Event(it.args) }
            .addTo(compositeDisposable)
    }

    /**
     * Returns the same args that the page fields read from.
     */
    fun trackingInfo(): ProductSubstitutionBottomSheetDialogArgs = args

    fun addProductZendevanEvents(): LiveData<Event<AddProductZendevanBottomSheetDialogArgs>> = addProductDialog

    private fun load() {
        // Load is sent before the fetch, and Retry follows it on both success and failure.
        actionSubject.onNext(SubstitutionAction.Load)
        // Each element of the container's data is mapped with productStates, so quantities come
        // from the cart at mapping time.
        containerRepository.fetchAppContainer(args.productId)
            .map { container -> container.data.map { it.mapProduct(productStates) } }
            .observeOnMainSingle()
            .subscribe({ products ->
                items = products
                actionSubject.onNext(SubstitutionAction.Retry)
                // An empty result is shown the same way as a failure: an empty state whose retry
                // runs load() again.
                if (products.isEmpty()) {
                    viewSubject.onNext(SubstitutionState.EmptyErrorState(EmptyStateUi { load() }))
                } else {
                    viewSubject.onNext(SubstitutionState.ShowList(products))
                }
            }, {
                // On failure, items keeps the previous list.
                actionSubject.onNext(SubstitutionAction.Retry)
                viewSubject.onNext(SubstitutionState.EmptyErrorState(EmptyStateUi { load() }))
            })
            .addTo(compositeDisposable)
    }

    fun handleState(state: BffProductState) {
        // Offer ids exist only for Default tracking; otherwise an empty list is sent with the
        // product id.
        val offerIds = (state.tracking as? TrackingState.Default)?.offerIds ?: emptyList()
        actionSubject.onNext(SubstitutionAction.ProductSelected(state.id, offerIds))
    }

    fun handleTypeAction(state: UpdateQuantity) {
        // Sets the quantity for this product and offer. A non-purchasable product gets a message
        // built from its id and label, and any other error shows the unknown-error text.
        cartRepository.addProduct(AddProduct(productId = state.productId, offerId = state.offerId, quantity = state.newQuantity))
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({
                // Refreshes only the card at the adapter position carried by the update, so that
                // position must still match the card when the write finishes.
                actionSubject.onNext(SubstitutionAction.RefreshCell(state.adapterPosition))
            }, { throwable ->
                when (throwable) {
                    is CartException.NoPurchasable -> viewSubject.onNext(
                        SubstitutionState.ErrorState(
                            ErrorTypeState(SnackBarCustomType.NoPurchasable(state.productId, state.productLabel))
                        )
                    )
                    else -> viewSubject.onNext(
                        SubstitutionState.LegacyErrorState(ErrorSnackbar(context.getString(CouponStrings.unknownError)))
                    )
                }
            })
            .addTo(compositeDisposable)
    }

    fun updateQuantity(productId: String, productName: String) {
        // Tracks an add-to-list event, with the item's offer ids and position, only when the
        // product is in items; the wishlist action below is sent either way.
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
        actionSubject.onNext(SubstitutionAction.OpenAddToWishList(productId, productName))
    }

    fun handleItemUpdate(state: BffProductState) {
        // The price-display event is tracked first, then the sheet is asked to navigate back.
        analyticsManager.trackEventFromBuilder(
            EcommerceTracker.EventBuilder.ShowPriceEvent(pageType, pageSubType, displayType, state.id)
        )
        actionSubject.onNext(SubstitutionAction.NavigateBack)
    }

    fun handleSubItemAction(type: CartAction, state: BffProductState) {
        // Products not in the loaded list are skipped without tracking.
        items.findFirstIndexed { it.id == state.id }?.let { item ->
            val price = item.value.bestOffer?.price?.price.toString()
            // No markup id here: the offer id comes from the passed state's best offer and the
            // position from items, for example index 0 for the first card.
            val bundle = EcommerceTracker.BundleFactory.productBundle(
                null,
                listOfNotNull(state.bestOffer?.id),
                item.index
            )
            // Actions other than add and remove return from the method before any event is
            // tracked.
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

    fun handleStateClick(state: BffProductState) {
        // Only the product id is forwarded.
        actionSubject.onNext(SubstitutionAction.OpenPririVan(state.id))
    }

    /**
     * A url ending in pdf, in any case, first asks for storage permission: "a/b.Pdf" matches, but
     * "a/b.pdf#p" does not and is handled as a link.
     */
    fun onFlapClick(flap: ProductFlapState, askStoragePermission: (response: (Boolean) -> Unit) -> Unit) {
        val url: String? = flap.url
        val description: String? = flap.description

        if (!url.isNullOrEmpty() && url.endsWith("pdf", true)) {
            // The callback may run later, and the download starts only when it reports permitted.
            askStoragePermission { permitted ->
                if (permitted) {
                    // Saved as flap.pdf; success emits the file, failure a download-failed
                    // message, and a completion with no file emits nothing.
                    pdfRepository.downloadFile(url, "flap.pdf")
                        .subscribeOnIoMaybe()
                        .observeOnMainMaybe()
                        .subscribe({ file ->
                            actionSubject.onNext(SubstitutionAction.OpenExternal.OpenPdf(file))
                        }, {
                            viewSubject.onNext(
                                SubstitutionState.ErrorState(IconMessageState(message = TextResource.NoArgs(StorageStrings.downloadFailed)))
                            )
                        }).addTo(compositeDisposable)
                } else {
                    // A refusal shows the permission-denied message.
                    viewSubject.onNext(
                        SubstitutionState.ErrorState(IconMessageState(message = TextResource.NoArgs(StorageStrings.permissionDenied)))
                    )
                }
            }
            // Returning here keeps the url and description branches from also running for a pdf.
            return
        }

        when {
            !url.isNullOrBlank() -> {
                // If parsing throws, an invalid-url message is shown and the method returns
                // without an action.
                val uri = runCatching { Uri.parse(url) }.getOrNull() ?: run {
                    viewSubject.onNext(
                        SubstitutionState.ErrorState(IconMessageState(message = TextResource.NoArgs(CoreResourceIds.invalidUrl)))
                    )
                    return
                }
                actionSubject.onNext(SubstitutionAction.OpenExternal.ActionView(uri))
            }
            // Reached only without a non-blank url, and the dialog gets an empty title; with
            // neither field, nothing happens.
            !description.isNullOrBlank() -> actionSubject.onNext(SubstitutionAction.OpenDialog("", description))
        }
    }
}
