/*
 * Drives the product offer sheet: screen states go out on a replaying BehaviorSubject, one-off
 * actions on a PublishSubject, and add-product dialog arguments through LiveData. A fetch started
 * from the view stream requests the argument product ids, keeps only one product type and maps
 * each with shared product settings. Cart states, observed from construction, update a cached cart
 * whose quantities feed that mapping and ask the sheet to redraw. List callbacks turn into cart
 * writes, analytics events or actions, and a flap tap downloads a PDF after a permission check,
 * opens a link or shows a description.
 */
package com.tortevio.product.offer

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.auth2.AuthRepository
import app.cart.CartException
import app.cart.CartRepository
import app.cart.CartState
import app.cart.zendevan.ZendevanRepository
import app.ecommerce.EcommerceTracker
import app.error4.ErrorSnackbar
import app.event.Event
import app.offer.BffProductState
import app.offer.CartAction
import app.offer.ProductFlapState
import app.offer.ProductStateParam
import app.offer.UpdateQuantity
import app.plp.mapper2.toProductModel
import app.plp.repository.PlpRepository
import app.util.findFirstIndexed
import app.util.mergeWithAction
import app.util.observeOnMainMaybe
import app.util.observeOnMainObservable
import app.util.observeOnMainSingle
import app.util.subscribeOnIoMaybe
import app.util.subscribeOnIoSingle
import com.tortevio.android.cart.model.AddProduct
import com.tortevio.android.cart.model.Cart
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.LoadingState
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.TextResource
import com.tortevio.core.route.dialog.AddProductZendevanBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductOfferBottomSheetDialogArgs
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.design.state.TrackingState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.tortevio.mobileapps.plp.shared.v1.items.AppPlpProductV1
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import journey.JourneyRepository
import labels.ActionLabel
import pdf.PdfDownloader
import storage.StorageStrings
import javax.inject.Inject

/**
 * Lists the products of one offer (the product ids of the sheet arguments) and turns the user's
 * actions on them into cart updates and sheet actions.
 */
@HiltViewModel
class ProductOfferViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    authRepository: AuthRepository,
    cartZendevanRepository: ZendevanRepository,
    journeyRepository: JourneyRepository,
    private val plpRepository: PlpRepository,
    private val cartRepository: CartRepository,
    private val analyticsManager: AnalyticsManager,
    private val pdfRepository: PdfDownloader,
) : BaseViewModel() {

    /**
     * Read on first access, not at construction; a missing or null PARAMETER entry then throws
     * IllegalArgumentException with the message below.
     */
    val args: ProductOfferBottomSheetDialogArgs by lazy {
        requireNotNull(savedStateHandle.get<ProductOfferBottomSheetDialogArgs>("PARAMETER")) {
            "Need `ProductOfferBottomSheetDialogArgs` inside `PARAMETER` key"
        }
    }

    // The page fields of the arguments, used for tracking and by the routes opened from the sheet
    val pageInfo: ProductOfferBottomSheetDialogArgs get() = args

    /**
     * Actions sent while nobody is subscribed are dropped; hide() exposes the stream without
     * letting callers push into it.
     */
    private val actionSubject: PublishSubject<ProductOfferAction> = PublishSubject.create()
    val actionState: Observable<ProductOfferAction> = actionSubject.hide()

    /**
     * Keeps the latest state, so a subscriber arriving later or resubscribing gets it at once.
     */
    private val viewSubject: BehaviorSubject<ProductOfferViewState> = BehaviorSubject.create()
    /**
     * load() is reached from this mergeWithAction call and from the retry action of load's own
     * error state; nothing else starts a fetch.
     */
    val viewState: Observable<ProductOfferViewState> = viewSubject.hide().mergeWithAction { load() }

    val addProductArgs: MutableLiveData<Event<AddProductZendevanBottomSheetDialogArgs>> = MutableLiveData()

    /**
     * The last successfully loaded list, searched by product id to find an item's position for
     * tracking; it is empty until the first load succeeds.
     */
    private var items: List<BffProductState> = emptyList()
    /**
     * The latest valid cart, or null before the first cart state or after a non-valid one;
     * quantityProducer reads it whenever it runs.
     */
    private var cart: Cart? = null

    /**
     * Built once, so the active contexts and the logged-in flag are captured at construction,
     * while the quantity lambda reads cart on every call. Example: if cart holds product A with
     * offer X at desired quantity 3, it returns 3 for (A, X) and 0 for (A, Y) or when cart is
     * null.
     */
    private val productStates: ProductStateParam = ProductStateParam(
        activeContexts = journeyRepository.getJourney()?.activeContexts,
        quantityProducer = { productId, offerId ->
            cart?.items?.firstOrNull { it.productId == productId && it.offerId == offerId }?.desiredQuantity ?: 0
        },
        userIsConnected = authRepository.isLoggedIn(),
        displayNotSellLayout = false,
        hideDiscountFlap = true,
        showDeleteWishlistIcon = false,
    )

    init {
        // Each cart change refreshes the quantities shown in the list
        cartRepository.getStateStream()
            .observeOnMainObservable()
            .subscribe {
                // Any non-valid state clears the cache, so quantities read 0 until a valid cart
                // arrives.
                cart = (it as? CartState.Valid)?.cart
                // Sent for every cart state, valid or not, and only after cart is updated, so a
                // redraw sees the new quantities.
                actionSubject.onNext(ProductOfferAction.ListChanged)
            }
            .addTo(compositeDisposable)

        // Each emission becomes a fresh Event in the LiveData; setting value directly requires
        // this subscriber to run on the main thread.
        cartZendevanRepository.observeZendevan()
            .observeOnMainObservable()
            .subscribe { addProductArgs.value = Event(it.args) }
            .addTo(compositeDisposable)
    }

    private fun load() {
        // Each call, retries included, shows the shimmer first, replacing any previous content or
        // error.
        viewSubject.onNext(ProductOfferViewState.Loading(LoadingState.Shimmer))
        // Only AppPlpProductV1 entries survive the filter, so the list can be shorter than
        // productIds; each is mapped with productStates, which reads the cart quantities at that
        // moment.
        plpRepository.getProductsByIds(args.productIds)
            .map { list -> list.filterIsInstance<AppPlpProductV1>().map { it.toProductModel(productStates) } }
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({
                // Stored before Content goes out, so callbacks fired from the new list find their
                // items.
                items = it
                viewSubject.onNext(ProductOfferViewState.Content(args.title, args.isLoyalty, it))
            }, {
                // A failure shows a generic error snackbar whose retry calls load() again and
                // restarts with the shimmer; items keeps the previous list.
                viewSubject.onNext(
                    ProductOfferViewState.Error(
                        ErrorSnackbar(context.getString(CoreResourceIds.genericError), context.getString(ActionLabel.retry)) { load() }
                    )
                )
            })
            .addTo(compositeDisposable)
    }

    fun onItemSelected(state: BffProductState) {
        // Offer ids come only from Default tracking and are empty otherwise.
        actionSubject.onNext(
            ProductOfferAction.SelectProduct(state.id, (state.tracking as? TrackingState.Default)?.offerIds ?: emptyList())
        )
    }

    fun onStatusChanged(state: UpdateQuantity) {
        // Requests the new quantity for this product and offer; the success path does nothing, so
        // the list refreshes only through the cart state stream observed in init.
        cartRepository.addProduct(AddProduct(state.productId, state.offerId, state.newQuantity))
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({ }, { throwable ->
                if (throwable is CartException.NoPurchasable) {
                    // A product that cannot be bought gets its own message, built from the product
                    // id and label.
                    viewSubject.onNext(
                        ProductOfferViewState.Message(ErrorTypeState(SnackBarCustomType.NoPurchasable(state.productId, state.productLabel)))
                    )
                } else {
                    // Any other failure shows the generic error, without the retry action that
                    // load() offers.
                    viewSubject.onNext(ProductOfferViewState.Error(ErrorSnackbar(context.getString(CoreResourceIds.genericError))))
                }
            })
            .addTo(compositeDisposable)
    }

    fun onNoPurchasableAction(productId: String, productName: String) {
        // Only forwards the ids; nothing is tracked here.
        actionSubject.onNext(ProductOfferAction.AddToWishlist(productId, productName))
    }

    fun onItemLongPressed(state: BffProductState) {
        // The price-display event is tracked before the store locator action is sent.
        analyticsManager.trackEventFromBuilder(
            EcommerceTracker.EventBuilder.ShowPriceEvent(args.pageType, args.pageSubType, args.displayType, state.id)
        )
        actionSubject.onNext(ProductOfferAction.OpenStoreLocator)
    }

    fun onItemAction(type: CartAction, state: BffProductState) {
        // Products not in the loaded list, for instance before the first load succeeds, are not
        // tracked at all.
        val item = items.findFirstIndexed { it.id == state.id } ?: return
        // Takes the price of the stored item's best offer; when any link is null, toString gives
        // the text "null".
        val price = item.value.bestOffer?.price?.price.toString()
        // The bundle holds the markup id, the best offer id of the passed state (an empty list
        // when absent) and the item's position in items, for example 2 for the third product.
        val dimensions = EcommerceTracker.BundleFactory.productBundle(args.markupId, listOfNotNull(state.bestOffer?.id), item.index)
        // Cart actions other than add and remove hit the else branch, which returns from the
        // method, so no event is tracked.
        analyticsManager.trackEventFromBuilder(
            when (type) {
                CartAction.ADD_TO_CART -> EcommerceTracker.EventBuilder.AddToCartEvent(
                    args.pageType, args.pageSubType, args.displayType, state.id, price, dimensions = dimensions
                )
                CartAction.REMOVE_TO_CART -> EcommerceTracker.EventBuilder.RemoveFromCartEvent(
                    args.pageType, args.pageSubType, args.displayType, state.id, price, dimensions = dimensions
                )
                else -> return
            }
        )
    }

    fun onItemDismissed(state: BffProductState) {
        actionSubject.onNext(ProductOfferAction.ShowSelector(state.id))
    }

    /**
     * A PDF flap is downloaded once storage access is granted, a url is opened, and a description
     * is shown in an alert.
     */
    fun requestPermission(flap: ProductFlapState, askStoragePermission: (response: (Boolean) -> Unit) -> Unit) {
        val url = flap.url
        when {
            // The suffix check ignores case: a url ending in ".../guide.PDF" takes this branch,
            // while ".../guide.pdf?v=2" does not and is opened as a link. Nothing happens until
            // the caller invokes the response callback.
            !url.isNullOrEmpty() && url.endsWith("pdf", true) -> askStoragePermission { permitted ->
                if (permitted) {
                    // Saved under the fixed name flap.pdf; success emits the file to open, and a
                    // download that completes without a file emits nothing.
                    pdfRepository.downloadFile(url, "flap.pdf")
                        .subscribeOnIoMaybe()
                        .observeOnMainMaybe()
                        .subscribe({ actionSubject.onNext(ProductOfferAction.OpenDocument.Pdf(it)) }, {
                            // A failed download shows the download-failed message.
                            viewSubject.onNext(ProductOfferViewState.Message(IconMessageState(TextResource.NoArgs(StorageStrings.downloadFailed))))
                        })
                        .addTo(compositeDisposable)
                } else {
                    // A refusal shows the permission-denied message instead.
                    viewSubject.onNext(ProductOfferViewState.Message(IconMessageState(TextResource.NoArgs(StorageStrings.permissionDenied))))
                }
            }
            // Whitespace-only urls skip this branch; if parsing throws, nothing is shown.
            !url.isNullOrBlank() -> runCatching { Uri.parse(url) }.getOrNull()?.let {
                actionSubject.onNext(ProductOfferAction.OpenDocument.Link(it))
            }
            // Reached only without a usable url, and the alert has an empty title; with neither
            // url nor description, nothing happens.
            !flap.description.isNullOrBlank() -> actionSubject.onNext(ProductOfferAction.ShowAlert("", flap.description))
        }
    }
}
