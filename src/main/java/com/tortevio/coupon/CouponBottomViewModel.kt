/*
 * Backs a bottom sheet that lists the products of one coupon, lets the user change their cart
 * quantities, and reports ecommerce tracking for each interaction. The coupon id and tracking
 * labels come from the dialog arguments. The loaded coupon is turned into product states, cached
 * in `items` and pushed to `viewSubject` as a list. Cart changes reach the screen through the cart
 * state stream, which both feeds the quantity lookup and triggers `RefreshList` actions.
 * `addToCart` sets `skipCartUpdate` so that the update caused by its own change does not trigger a
 * refresh. One-shot navigation and dialogs go out on `actionSubject`, while persistent screen
 * states (list, errors) go out on `viewSubject`.
 */
package com.tortevio.coupon

import javax.inject.Inject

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
import app.coupon.CouponRepository
import app.ecommerce.EcommerceTracker
import app.error4.ErrorSnackbar
import app.event.Event
import app.offer.BffProductState
import app.offer.CartAction
import app.offer.ProductFlapState
import app.offer.ProductStateParam
import app.offer.UpdateQuantity
import storage.StorageStrings
import app.tracking2.PageTrackingEvent
import app.ui.error.RetryErrorDialog
import extensions.trackOfferStockSplit
import app.util.buildMessageContent
import app.util.findFirstIndexed
import app.util.mergeWithAction
import app.util.observeOnMainObservable
import app.util.observeOnMainSingle
import app.util.subscribeOnIoMaybe
import app.util.subscribeOnIoObservable
import app.util.subscribeOnIoSingle
import com.tortevio.android.cart.model.AddProduct
import com.tortevio.android.cart.model.Cart
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.TextResource
import com.tortevio.core.route.dialog.AddProductZendevanBottomSheetDialogArgs
import com.tortevio.core.route.dialog.CouponBottomSheetDialogArgs
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.coupon.model.toBffProductState
import com.tortevio.design.state.TrackingState
import error.model.AppException
import fr.tortevio.mobileapps.voucher.shared.v0.AppCoupon
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import journey.JourneyRepository
import pdf.PdfDownloader
import ui.product.list.CouponStrings
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class CouponBottomViewModel @Inject constructor(
    context: Context,
    savedStateHandle: SavedStateHandle,
    authRepository: AuthRepository,
    cartZendevanRepository: ZendevanRepository,
    journeyRepository: JourneyRepository,
    private val cartRepository: CartRepository,
    private val analyticsManager: AnalyticsManager,
    private val couponRepository: CouponRepository,
    private val pdfRepository: PdfDownloader
) : BaseViewModel() {

    /**
     * Held weakly so the view model does not keep a Context alive; every error path that needs
     * strings or dialogs silently emits nothing once it has been collected.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    val args: CouponBottomSheetDialogArgs by lazy {
        // Throws IllegalArgumentException on first access if the arguments are missing, so the
        // first use of any `args` field fails fast rather than working with defaults.
        requireNotNull(savedStateHandle.get<CouponBottomSheetDialogArgs>(
            "PARAMETER"
        )) { "Need `CouponBottomSheetDialogArgs` inside `PARAMETER` key" }
    }

    /**
     * A PublishSubject does not replay, so actions emitted while nobody subscribes are lost; this
     * suits one-time navigation events.
     */
    private val actionSubject: PublishSubject<CouponAction> = PublishSubject.create()
    val actionState: Observable<CouponAction> = actionSubject.hide()

    /**
     * A BehaviorSubject replays its latest state, so a re-subscribing view immediately gets the
     * current list or error.
     */
    private val viewSubject: BehaviorSubject<CouponViewState> = BehaviorSubject.create()

    /**
     * Combines the replayed view states with a `loadCoupon()` call supplied through
     * `mergeWithAction`.
     */
    val viewState: Observable<CouponViewState> = viewSubject.hide()
        .mergeWithAction { loadCoupon() }

    /**
     * Keyed by the full request; lookups for cancellation match only on product and offer id, so
     * entries for the same product with another quantity are found too.
     */
    private val pendingAddRequests = LinkedHashMap<AddProduct, Disposable>()

    private val loading = MutableLiveData(true)
    private val errorVisible = MutableLiveData(false)

    private var coupon: AppCoupon? = null
    /**
     * Product order here gives the `productIndex` reported in tracking; it stays empty until the
     * first successful load, so tracking calls before that do nothing.
     */
    private var items: List<BffProductState> = emptyList()
    val addProductDialog: MutableLiveData<Event<AddProductZendevanBottomSheetDialogArgs>> = MutableLiveData()

    private var cart: Cart? = null
    // Set after an own cart change so that the next cart update does not refresh the list
    private var skipCartUpdate: Boolean = false

    /**
     * `activeContexts` and `userIsConnected` are read once at construction, while
     * `quantityProducer` reads `cart` on each call and returns 0 when there is no valid cart or no
     * line for that product and offer.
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
        // Cart states are debounced by 50 ms before the skip flag is
        // checked.
        cartRepository.getStateStream()
            .debounce(50, TimeUnit.MILLISECONDS)
            .observeOnMainObservable()
            .doOnNext { cart = (it as? CartState.Valid)?.cart }
            .filter {
                // Consumes the skip flag, letting through only updates not caused by this screen
                skipCartUpdate.also {
                    // Example: after an own add, the flag is true, this update is filtered out and
                    // the flag is reset, so the following external update passes. `cart` was
                    // already replaced in `doOnNext`, so quantities stay current even when the
                    // refresh is skipped.
                    if(skipCartUpdate) skipCartUpdate = false
                }.not()
            }
            .subscribeOnIoObservable()
            .subscribe { actionSubject.onNext(CouponAction.RefreshList) }
            .addTo(compositeDisposable)

        cartZendevanRepository.observeZendevan()
            .observeOnMainObservable()
            .subscribe {
                // Each emission is wrapped in a new Event so the view can consume it once.
                addProductDialog.value = Event(it.args)
            }
            .addTo(compositeDisposable)
    }

    private fun loadCoupon() {
        // Both flags are reset before each fetch, including retries from the error dialog.
        errorVisible.value = false
        loading.value = true
        couponRepository.fetchCoupon(args.couponId)
            .map { coupon ->
                val _coupon = coupon.also { it ->  this.coupon = it}.items ?: emptyList()
                // A coupon with no items yields an empty list; products whose conversion returns
                // null are dropped, and the banner label is passed to each state.
                _coupon.mapNotNull { it.toBffProductState(productStates, bannerUrl = args.messageLabel) }
            }
            .observeOnMainSingle()
            .subscribe(
                { coupons ->
                    items = coupons
                    // `items` is replaced before tracking and rendering so later click handlers
                    // resolve products and indices against the list just shown.
                    loading.value = false

                    trackOfferStockSplit(
                        items = items,
                        trackingManager = analyticsManager,
                        pageType = args.pageType,
                        displayType = args.displayType,
                        pageSubType = args.pageSubType,
                        categoryId = null
                    )
                    // The banner image comes from the coupon stored during mapping, not from the
                    // arguments.
                    viewSubject.onNext(
                        CouponViewState.ShowList(
                            data = coupons,
                            messageLabel = args.messageLabel,
                            imageUrl = coupon?.mobileBannerUrl
                        )
                    )
                },
                { throwable ->
                    contextRef.get()?.let {
                        // If the Context is gone, no error state is emitted and `loading` stays
                        // true.
                        viewSubject.onNext(
                            CouponViewState.ErrorOld(RetryErrorDialog(it) {
                                // Retrying simply re-runs the whole load, resetting the flags
                                // again.
                                loadCoupon()
                            })
                        )
                        errorVisible.value = true
                    }
                }
            ).addTo(compositeDisposable)
    }

    fun onProductClicked(state: BffProductState) {
        // Only the product id is forwarded; navigation is left to the action's subscriber.
        actionSubject.onNext(CouponAction.PririVan(productId = state.id))
    }

    fun onOptionsRequested(state: BffProductState) {
        // Offer ids are only known for Default tracking. Any other state sends an empty
        // bundle.
        val bundles =  (state.tracking as? TrackingState.Default)?.offerIds ?: emptyList()
        actionSubject.onNext(
            CouponAction.ProductSelected(
                productId = state.id,
                offersIds = bundles
            )
        )
    }

    /**
     * Sends the show-price event first, then asks the view to open the store locator.
     */
    fun onProductInfoRequested(state: BffProductState) {
        analyticsManager.trackEventFromBuilder(
            EcommerceTracker.EventBuilder.ShowPriceEvent(
                pageType = args.pageType,
                pageSubType = args.pageSubType,
                displayType = args.displayType,
                productId = state.id
            )
        )
        actionSubject.onNext(CouponAction.StoreLocator)
    }

    fun onCartAction(type: CartAction, state: BffProductState) {
        // Tracking happens only for products in `items`; the index found is the one sent as
        // `productIndex`.
        items.findFirstIndexed { it.id == state.id }?.let { item ->
            analyticsManager.trackEventFromBuilder(
                when (type) {
                    // Both cart events share the same bundle: coupon id, the single best-offer id
                    // when present, and the product's list index.
                    CartAction.ADD_TO_CART -> EcommerceTracker.EventBuilder.AddToCartEvent(
                        pageType = args.pageType,
                        pageSubType = args.pageSubType,
                        displayType = args.displayType,
                        productId = item.value.id,
                        price = item.value.bestOffer?.price?.price.toString(),
                        dimensions = EcommerceTracker.BundleFactory.productBundle(
                            pr1cc = args.couponId,
                            offerIds = listOfNotNull(state.bestOffer?.id),
                            productIndex = item.index
                        ),
                    )
                    // Any other action returns from the whole method without tracking anything.
                    CartAction.REMOVE_TO_CART -> EcommerceTracker.EventBuilder.RemoveFromCartEvent(
                        pageType = args.pageType,
                        pageSubType = args.pageSubType,
                        displayType = args.displayType,
                        productId = item.value.id,
                        price = item.value.bestOffer?.price?.price.toString(),
                        dimensions = EcommerceTracker.BundleFactory.productBundle(
                            pr1cc = args.couponId,
                            offerIds = listOfNotNull(state.bestOffer?.id),
                            productIndex = item.index
                        ),
                    )
                    else -> return
                }
            )
        }
    }

    fun addToCart(state: UpdateQuantity) {
        val newItem = AddProduct(
            productId = state.productId,
            offerId = state.offerId,
            quantity = state.newQuantity
        )

        // A new request for the same product and offer cancels the one still in flight, so only
        // the latest quantity reaches its callbacks.
        pendingAddRequests.keys
            .filter { it.productId == newItem.productId && it.offerId == newItem.offerId }
            .forEach { pendingAddRequests.remove(it)?.dispose() }

        // `doOnEvent` runs for success and for error before the subscriber, so the cart update
        // that follows either outcome is skipped. A request disposed by a newer one never sets the
        // flag.
        pendingAddRequests[newItem] = cartRepository.addProduct(newItem)
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .doOnEvent { _, _ -> skipCartUpdate = true }
            .subscribe({
                // The entry is removed on both outcomes so the map only holds requests still in
                // flight.
                pendingAddRequests.remove(newItem)
            }, { throwable ->
                when(throwable) {
                    is CartException.NoPurchasable -> viewSubject.onNext(
                        CouponViewState.Error(
                            ErrorTypeState(SnackBarCustomType.NoPurchasable(state.productId, state.productLabel))
                        )
                    )
                    else -> contextRef.get()?.let { ctx ->
                        val message = if(throwable is AppException)
                            // Known app errors supply their own message; anything else gets the
                            // generic unknown-error string.
                            throwable.buildMessageContent(ctx).message
                        else
                            ctx.getString(CouponStrings.unknownError)

                        viewSubject.onNext(
                            CouponViewState.ErrorOld(ErrorSnackbar(message))
                        )
                    }
                }
                pendingAddRequests.remove(newItem)
            }).addTo(compositeDisposable)
    }

    /**
     * Tracks the add-to-list event with the product's offer ids and list index, then asks the view
     * to add it to the wish list; both are skipped for products not in `items`.
     */
    fun onProductNameClicked(productId: String, productName: String) {
        items.findFirstIndexed { it.id == productId }?.let { item ->
            ((item.value.tracking as? TrackingState.Default)?.offerIds ?: emptyList()).let { components ->
                analyticsManager.trackEventFromBuilder(
                    EcommerceTracker.EventBuilder.AddToListEvent(
                        pageType = args.pageType,
                        pageSubType = args.pageSubType,
                        displayType = args.displayType,
                        productId = productId,
                        pageListId = args.couponId,
                        dimensions = EcommerceTracker.BundleFactory.productBundle(args.couponId, components, item.index)
                    )
                )
            }
            actionSubject.onNext(
                CouponAction.AddToWishList(
                    productId = productId,
                    productName = productName
                )
            )
        }
    }

    /**
     * Only reports the coupon-close tracking event; no action or state is emitted.
     */
    fun onCouponInfoClicked() {
        analyticsManager.trackEventFromBuilder(
            PageTrackingEvent.CouponCloseEvent(
                pageType = args.pageType,
                pageSubType = args.pageSubType,
                couponId = args.couponId
            )
        )
    }

    /**
     * The caller supplies the permission request and calls back with the result, so the download
     * starts only after the user answers.
     */
    fun onFlapClicked(flap: ProductFlapState, askStoragePermission: (response: (Boolean) -> Unit) -> Unit) {
        val url: String? = flap.url
        val description: String? = flap.description

        // Matching is case-insensitive on the suffix, e.g. "doc.PDF" takes the download path. This
        // branch always returns, so a PDF flap never shows its description.
        if (!url.isNullOrEmpty() && url.endsWith("pdf", true)) {
            askStoragePermission { permitted ->
                if (permitted) {
                    // Every download uses the same file name.
                    pdfRepository.downloadFile(url, "flap.pdf")
                        .subscribeOnIoMaybe()
                        .subscribe({ file ->
                            actionSubject.onNext(
                                CouponAction.OpenTarget.OpenPdf(file)
                            )
                        }, {
                            viewSubject.onNext(
                                CouponViewState.Error(
                                    IconMessageState(
                                        message = TextResource.NoArgs(StorageStrings.downloadFailed)
                                    )
                                )
                            )
                        }).addTo(compositeDisposable)
                } else {
                    // A refusal shows an error message instead of downloading.
                    viewSubject.onNext(
                        CouponViewState.Error(
                            IconMessageState(
                                message = TextResource.NoArgs(StorageStrings.permissionDenied)
                            )
                        )
                    )
                }
            }
            return
        }

        val shouldOpenDialog: Boolean = !description.isNullOrBlank()

        // The URL takes priority: the description dialog opens only when the URL is null or blank.
        // For example, a URL of "  " skips the PDF check and the link branch and falls through to
        // the description.
        val response = when {
            !url.isNullOrBlank() -> {
                // A parse failure or null result shows an invalid-URL error and returns without
                // emitting an action.
                val uri = runCatching { Uri.parse(url) }.getOrNull() ?: run {
                    viewSubject.onNext(
                        CouponViewState.Error(
                            IconMessageState(
                                message = TextResource.NoArgs(CoreResourceIds.invalidUrl)
                            )
                        )
                    )
                    return
                }
                CouponAction.OpenTarget.OpenUrl(url = uri)
            }
            shouldOpenDialog -> {
                // The dialog gets an empty title; the description is the only content.
                CouponAction.OpenDialog(
                    title = "",
                    message = description.orEmpty()
                )
            }
            else -> return
        }
        // Reached only for a parsed link or a non-blank description; a flap with neither emits
        // nothing.
        actionSubject.onNext(response)
    }

    /**
     * Only reports the coupon-open event with the configured open action; nothing is emitted to
     * the view.
     */
    fun onOpenCouponClicked() {
        analyticsManager.trackEventFromBuilder(
            PageTrackingEvent.CouponOpenEvent(
                pageType = args.pageType,
                pageSubType = args.pageSubType,
                action = args.actionOpen,
                couponId = args.couponId
            )
        )
    }
}
