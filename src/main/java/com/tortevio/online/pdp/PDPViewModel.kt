/*
 * Drives a product detail screen. It loads a product by id or by reference, publishes screen
 * states through a BehaviorSubject and one-shot navigation, dialog or dismiss actions through a
 * PublishSubject, and sends analytics for user interactions. load() is the hub: it shows a loading
 * state on first use, fetches the product with a variant taken from the selection or from the
 * cart, then fetches carousels and fires their tracking beacons, skipping beacon URLs already
 * sent. Cart edits go through addToCart, which cancels any add still pending. routeParameter,
 * variantId and productDetailState are the mutable state the handlers share, and every
 * subscription is added to compositeDisposable.
 */
package com.tortevio.online.pdp

import javax.inject.Inject

import app.analytics2.AnalyticsManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthRepository
import app.bundle.BundleItemEvent
import app.home.store.toCarouselUi
import app.home.store.trackingOf
import app.cart.CartException
import app.cart.CartRepository
import com.tortevio.android.cart.model.AddProduct
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.DialogAction
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.TextResource
import com.tortevio.core.route.fragment.PdpRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.coupon.model.toCouponUi
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.toProductUi
import com.tortevio.environment.model.Environment
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import app.remoteconfig.RemoteConfig
import app.coupon.CouponRepository
import deeplink.DeeplinkResolver
import app.ecommerce.EcommerceTracker
import app.util.createShareChooser
import app.util.dpToPx
import app.util.logTag
import app.util.mergeWithAction
import app.util.observeOnMain
import app.util.subscribeOnIo
import app.solbelio.content.HtmlContentSource
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarousel
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselTracking
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import journey.JourneyRepository
import labels.ActionLabel
import mba.SlotRepository
import app.recommendation.openOffersModalEvent
import app.offer.BffProductState
import app.offer.CartAction
import app.offer.ProductFlapState
import app.offer.ProductStateParam
import app.offer.SellerMarketPlace
import app.offer.UpdateQuantity
import pdf.PdfDownloader
import app.permission.FailureKind
import app.product.ProductRepository
import app.product.detail.OfferUiState
import app.product.detail.ProductDetailUi
import app.product.detail.toProductDetailUi
import resources.PdpStrings
import app.session.SessionTracker
import sessiondialog.SessionDialogRepository
import app.order.common.StringResources
import navigation.NavigationAction
import zenrolix.ContainerRepository

class PDPViewModel @Inject constructor(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val environment: Environment,
    private val journeyRepository: JourneyRepository,
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
    private val couponRepository: CouponRepository,
    private val authRepository: AuthRepository,
    private val configRepository: RemoteConfig,
    private val pdfRepository: PdfDownloader,
    private val sessionRepository : SessionTracker,
    private val analyticsManager: AnalyticsManager,
    private val mbaRepository: SlotRepository,
    private val solbeLioRepository: HtmlContentSource,
    private val productSubstitutionsRepository: ContainerRepository,
    private val sessionDialogRepository: SessionDialogRepository,
    private val deelinkRepository: DeeplinkResolver,
) : BaseViewModel() {

    /**
     * Only a weak reference to the context is held. load() passes it to the coupon mapper and
     * throws if that mapping returns null.
     */
    private val contextRef = WeakReference(context)

    /**
     * The route must be stored under the "PARAMETER" key; if it is absent, construction fails at
     * once. The value is reassigned later by setRouteParameter and by a successful by-reference
     * load.
     */
    private var routeParameter: PdpRouteParameter = savedStateHandle.get<PdpRouteParameter>("PARAMETER")
        ?: throw IllegalArgumentException("PdpRouteParameter is mandatory")

    /**
     * These page type values are passed into the ecommerce event builders, for example in
     * onOfferClicked and onProductUnselected.
     */
    override val pageType: String = "PRODUCT"
    override val pageSubType: String = "PRODUCT"

    /**
     * Because it is a BehaviorSubject, a new subscriber first gets the latest state, such as a
     * loaded product detail, before any later updates.
     */
    private val viewStateSubject = BehaviorSubject.create<CarouselState>()
    /**
     * Subscribers see the subject's states merged through mergeWithAction with an action that
     * calls load(), so observing viewState is what starts the product load.
     */
    val viewState: Observable<CarouselState> = viewStateSubject
        .hide()
        .mergeWithAction {
            load()
        }

    /**
     * Actions are one-shot. A PublishSubject does not replay them, so an action emitted while
     * nobody is subscribed is lost.
     */
    private val actionSubject = PublishSubject.create<PdpAction>()
    val actionState: Observable<PdpAction> = actionSubject.hide()

    /**
     * Returns the cart quantity for a product and offer pair, and 0 when no offer id is given. For
     * example, ("p1", null) gives 0 without asking the cart.
     */
    private val quantityLookup: (String, String?) -> Int = { productId, offerId ->
        offerId?.let { cartRepository.getProductQuantity(productId, offerId) } ?: 0
    }

    /**
     * Holds carousel impression and view beacon URLs already sent in this ViewModel's lifetime, so
     * reloads after a variant change do not send them again.
     */
    private val carouselBeacons = mutableListOf<String>()

    /**
     * Fetches HTML content keyed by the product EAN on the IO scheduler and emits it as
     * ShowSolbeLio on the main thread. Errors are ignored, so the content simply does not appear.
     */
    private fun loadSolbeLio(ean: String) {
        solbeLioRepository.getHtmlContent(ean)
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({
                actionSubject.onNext(PdpAction.ShowSolbeLio(it))
            }, {

            })
            .addTo(compositeDisposable)
    }

    /**
     * A coupon flap opens the coupon view; a discount flap opens the offer view only when both
     * seller and delivery channel are known. Any other flap type, or null, emits nothing.
     */
    private fun dispatchFlap(flap : OfferState?, sellerId : String?, deliveryChannel : String?) {
        // takeIf yields null exactly when the flap is a CouponState, so the elvis branch runs and
        // the cast that follows cannot fail.
        Unit.takeIf { flap !is OfferState.CouponState }
            ?: actionSubject.onNext(PdpAction.OpenCoupon((flap as OfferState.CouponState).coupon))
        if (flap is OfferState.DiscountState) {
            // These returns leave the whole method, so a discount flap without a seller id or a
            // delivery channel is silently dropped.
            val sellerId = sellerId ?: return
            val deliveryChannel = deliveryChannel ?: return
            actionSubject.onNext(PdpAction.OpenProductOffer(flap, sellerId, deliveryChannel))
        }
    }

    private fun trackProductDetail(productDetailState: ProductDetailUi) {
        analyticsManager.trackEventFromBuilder(PdpEvent.ProductsImpressionEvent(productDetailState, this))
    }

    /**
     * Evaluated once at construction from the current user, so it does not change if the user logs
     * in or out while this ViewModel lives.
     */
    private val flagEnabled = buildJourneyConfig().userIsConnected

    /**
     * Rebuilt on every call, so each mapping reads the current journey contexts, login state and
     * route offer id. The offer id comes only from a ById route and is null for ByReference.
     */
    private fun buildJourneyConfig(): ProductStateParam {
        val journey = journeyRepository.getJourney()
        return ProductStateParam(
            activeContexts = journey?.activeContexts,
            quantityProducer = quantityLookup,
            userIsConnected = authRepository.getCurrentUser() != null,
            displayNotSellLayout = true,
            hideDiscountFlap = false,
            showDeleteWishlistIcon = false,
            offerId = (routeParameter as? PdpRouteParameter.ById)?.offerId
        )
    }

    private var selectedProductId: String? = null

    private var productDetailState: ProductDetailUi? = null

    private var purchaseDisposable: Disposable? = null

    private var variantId: String? = null

    private var productId: String? = (routeParameter as? PdpRouteParameter.ById)?.productId

    private var offerId: String? = (routeParameter as? PdpRouteParameter.ById)?.offerId

    /**
     * Runs only for non-grocery products. When the container check reports hasZenroLix, it emits
     * ShowCrossSell; failures are only logged.
     */
    private fun loadCrossSell(productId: String, isGrocery: Boolean) {
        if (!isGrocery) {
            productSubstitutionsRepository.fetchHasContainer(productId)
                .observeOnMain()
                .subscribe({
                    if (it.hasZenroLix) {
                        actionSubject.onNext(PdpAction.ShowCrossSell(productId))
                    }
                }, {
                    Log.e(logTag(), "An error occured", it)
                })
                .addTo(compositeDisposable)
        }
    }

    /**
     * Stores the chosen variant and reloads. load() prefers this id over the one derived from the
     * cart.
     */
    internal fun selectVariant(variantId: String) {
        this.variantId = variantId
        load()
    }

    fun onQuantityChanged(quantityState: UpdateQuantity) {
       addToCart(quantityState)
    }

    fun onProductSelected(productId: String, productName: String) {
        actionSubject.onNext(PdpAction.OpenAddWishlist(productId, productName))
    }

    /**
     * The share event is tracked before the loaded-state check, so it is sent even when no product
     * detail has been loaded. The URL shared comes from the productDetailState argument, not from
     * the stored one.
     */
    fun onShare(shareLauncher: ActivityResultLauncher<Intent>, productDetailState: ProductDetailUi, context: Context) {
        analyticsManager.trackEventFromBuilder(PdpEvent.ShareProductEvent(productDetailState, this))
        this.productDetailState ?: return
        val title = Uri.parse(productDetailState.shareUrl).toString()
        shareLauncher.launch(createShareChooser(title, context.getString(CoreResourceIds.shareTitle)))
    }

    /**
     * Appends the route product id to the reviews base URL read from remote config with a null
     * default. For example, a base ending in "/reviews/" and product "123" give ".../reviews/123".
     */
    private fun buildReviewsUrl(): String {
        val url = configRepository.getString(RemoteConfig.ConfigKey.URL_CUSTOMER_REVIEWS, null)
        val productId = (routeParameter as? PdpRouteParameter.ById)?.productId
        return "$url$productId"
    }

    /**
     * Tracks the reviews event, opens the reviews webview with the BACK navigation action, then
     * records the reviews screen.
     */
    fun onBackClicked() {
        analyticsManager.trackEventFromBuilder(PdpEvent.ClientsReviewsEvent(this))
        actionSubject.onNext(PdpAction.OpenWebview(buildReviewsUrl(), false, true, NavigationAction.BACK))
        AnalyticsManager.ScreenTracker.trackScreen("PRODUCT/PRODUCT/REVIEWS")
    }

    fun onCheckoutClicked() {
        // Logged-in users go to the checkout webview. Others get ShowLoginRequired.
        if (authRepository.isLoggedIn()){
            actionSubject.onNext(PdpAction.OpenWebview(environment.urls.baseCheckout, false, true, NavigationAction.CLOSE))
        } else {
            actionSubject.onNext(PdpAction.ShowLoginRequired)
        }
    }

    /**
     * Opens checkout directly, without the login check that onCheckoutClicked makes.
     */
    fun onProceedToCheckout() {
        actionSubject.onNext(PdpAction.OpenWebview(environment.urls.baseCheckout, false, true, NavigationAction.CLOSE))
    }

    /**
     * Does nothing until a product detail with a shelve has been loaded.
     */
    fun onNavigationLayerClicked() {
        productDetailState?.shelve?.let {
            analyticsManager.trackEventFields("PRODUCT", "PRODUCT", "navigation", "layer_navigation", "NX_${it.name}") {
                setPageType("PRODUCT")
                setPageSubType("PRODUCT")
            }
            // The tracking above is sent before the id check, so a shelve without an id is tracked
            // but opens no listing.
            actionSubject.onNext(PdpAction.OpenPlp(it.id ?: return))
        }
    }

    /**
     * Cases are tried in order: a URL ending in "pdf" in any letter case, then any other non-blank
     * URL, then a non-blank description. A flap with none of these does nothing.
     */
    fun onFlapClicked(flap: ProductFlapState, askStoragePermission: ((Boolean) -> Unit) -> Unit) {
        val uri = flap.url
        val description = flap.description

        when {
            uri != null && uri.endsWith("pdf", ignoreCase = true) -> {
                // Storage permission is requested through the caller's callback. Only when it is
                // granted is the file downloaded as "flap.pdf" and emitted as OpenFile; denial or
                // a download error becomes an error state.
                askStoragePermission { granted ->
                    if (granted) {
                        pdfRepository.downloadFile(uri, "flap.pdf")
                            .subscribeOnIo()
                            .subscribe(
                                {
                                    actionSubject.onNext(PdpAction.OpenResource.OpenFile(it))
                                },
                                {
                                    viewStateSubject.onNext(
                                        CarouselState.ErrorState(
                                            IconMessageState(TextResource.NoArgs(FailureKind.downloadError))
                                        )
                                    )
                                }
                            )
                            .addTo(compositeDisposable)
                    }
                    else {
                        viewStateSubject.onNext(
                            CarouselState.ErrorState(
                                IconMessageState(TextResource.NoArgs(FailureKind.storagePermissionDenied))
                            )
                        )
                    }
                }
            }
            uri != null && uri.isNotBlank() -> {
                // Only absolute URIs are opened. A relative value such as "promo/page" has no
                // scheme, so it shows the invalid-link error instead.
                val parsed = runCatching { Uri.parse(uri) }.getOrNull()
                if(parsed?.isAbsolute != true){
                    viewStateSubject.onNext(
                        CarouselState.ErrorState(IconMessageState(TextResource.NoArgs(CoreResourceIds.invalidLinkError)))
                    )
                    return
                }
                actionSubject.onNext(PdpAction.OpenResource.ActionView(parsed))
            }
            description != null && description.isNotBlank() -> {
                // The dialog is opened with an empty title and the flap description as its body.
                actionSubject.onNext(PdpAction.OpenDialog("", description))
            }
        }
    }

    fun onProductTapped(productId: String) {
        actionSubject.onNext(PdpAction.OpenPririVan(productId))
    }

    /**
     * Selecting a product clears the stored offer id, so no offer stays attached to the previous
     * product.
     */
    fun onAvailabilityChanged(productId: String, isAvailable: Boolean) {
        selectedProductId = productId
        actionSubject.onNext(PdpAction.ProductSelection.Selected(productId, isAvailable))
        setOfferId(null)
    }

    fun onProductLinkClicked(productId: String) {
        actionSubject.onNext(PdpAction.OpenPdp(productId))
    }

    /**
     * Tracks the substitution start with the route's offer id, which is null for a by-reference
     * route, then opens the substitution screen.
     */
    fun onOfferClicked(productId: String) {
        analyticsManager.trackEventFromBuilder(
            EcommerceTracker.EventBuilder.SubstitutionStartEvent(
                pageType,
                pageSubType,
                null,
                productId,
                (routeParameter as? PdpRouteParameter.ById)?.offerId
            )
        )
        actionSubject.onNext(PdpAction.OpenProductSubstitution(productId))
    }

    fun onProductDetailsClicked(productId: String) {
        actionSubject.onNext(PdpAction.OpenPdp(productId))
    }

    /**
     * Emits any coupon or discount action for the flap, then tracks the opening of the offers
     * modal for the product.
     */
    fun onProductStateChanged(state: OfferUiState) {
        dispatchFlap(state.areaFlapState, state.offer.sellerId, state.offer.deliveryChannel?.value)
        analyticsManager.trackEvent(openOffersModalEvent(state.productId))
    }

    /**
     * Same as onProductStateChanged, but takes seller and channel from the card's best offer,
     * which may be absent.
     */
    fun onProductCardStateChanged(state: BffProductState) {
        dispatchFlap(state.areaFlapState, state.bestOffer?.sellerId, state.bestOffer?.deliveryChannel)
        analyticsManager.trackEvent(openOffersModalEvent(state.id))
    }

    fun onVariantChanged(variantId: String) {
        selectVariant(variantId)
    }

    /**
     * Builds the seller page URL by appending the seller's buildUrl() to the website base, then
     * opens it in a webview.
     */
    fun onWebsiteLinkClicked(it: SellerMarketPlace) {
        actionSubject.onNext(PdpAction.OpenWebview("${environment.urls.baseWebsite}${it.buildUrl()}", false, false))
    }

    /**
     * A non-null chosenApp tracks a network share and returns. Otherwise the copy-link event is
     * tracked only if the clipboard's first item text equals the product link built from the
     * website base and "pr-" plus the shelve.
     */
    fun onShareAppChosen(chosenApp: String?, productDetailState: ProductDetailUi, context: Context) {
        val ref = this.productDetailState?.run {
            Uri.parse(environment.urls.baseWebsite)
                .buildUpon()
                .appendPath("pr-$shelve")
                .build()
                .toString()
        }
        chosenApp?.let {
            analyticsManager.trackEventFromBuilder(PdpEvent.ShareProductNetworkEvent(chosenApp, productDetailState, this))
            return
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.hasPrimaryClip() && clipboard.primaryClip?.itemCount ?: 0 > 0) {
            val clip = clipboard.primaryClip?.getItemAt(0)
            if (clip?.text.toString() == ref) {
                analyticsManager.trackEventFromBuilder(PdpEvent.ShareProductCopyLinkEvent(productDetailState, this))
            }
        }
    }

    /**
     * Unlike onProductDeselected, this also sends the ecommerce show-price event before emitting
     * Unselected.
     */
    fun onProductUnselected(productId: String) {
        analyticsManager.trackEventFromBuilder(PdpEvent.ShowPriceEvent(productId, this))
        selectedProductId = null
        analyticsManager.trackEventFromBuilder(
            EcommerceTracker.EventBuilder.ShowPriceEvent(
                pageType,
                pageSubType,
                null,
                productId
            )
        )
        actionSubject.onNext(PdpAction.ProductSelection.Unselected(productId))
    }

    fun onProductDeselected(productId: String) {
        analyticsManager.trackEventFromBuilder(PdpEvent.ShowPriceTrackedEvent(productId, this))
        selectedProductId = null
        actionSubject.onNext(PdpAction.ProductSelection.Unselected(productId))
    }

    /**
     * Tracking happens only once a product detail has been loaded; actions other than add and
     * remove are ignored.
     */
    fun onCartAction(type: CartAction) {
        val detail = productDetailState ?: return
        when (type) {
            CartAction.ADD_TO_CART ->
                analyticsManager.trackEventFromBuilder(PdpEvent.AddToCartEvent(detail, this))

            CartAction.REMOVE_TO_CART ->
                analyticsManager.trackEventFromBuilder(PdpEvent.RemoveFromCartEvent(detail, this))

            else -> Unit
        }
    }

    /**
     * The bundle is built from the card's product, keeping only its best offer id, with the given
     * index as its position.
     */
    fun onCartActionWithBundle(type: CartAction, state: BffProductState, index: Int) {
        val bundle = EcommerceTracker.BundleFactory.productUiBundle(productUi = state.toProductUi(onlyBestOfferId = true), productIndex = index)
        when (type) {
            CartAction.ADD_TO_CART ->
                analyticsManager.trackEventFromBuilder(PdpEvent.AddToCartBundleEvent(state, this, bundle))
            CartAction.REMOVE_TO_CART ->
                analyticsManager.trackEventFromBuilder(PdpEvent.RemoveFromCartBundleEvent(state, this, bundle))
            else -> Unit
        }
    }

    /**
     * Same gate as onCartAction, but sends the encoded add and remove events.
     */
    fun onDetailCartAction(type: CartAction) {
        val detail = productDetailState ?: return
        when (type) {
            CartAction.ADD_TO_CART ->
                analyticsManager.trackEventFromBuilder(PdpEvent.AddToCartEncodedEvent(detail, this))

            CartAction.REMOVE_TO_CART ->
                analyticsManager.trackEventFromBuilder(PdpEvent.RemoveFromCartEncodedEvent(detail, this))

            else -> Unit
        }
    }


    private val pdpTrace: Trace = FirebasePerformance.getInstance().newTrace("PDP Display")

    /**
     * The first cart state emission is skipped, so only later changes emit Dismiss. The 50 ms
     * debounce collapses bursts: three changes 20 ms apart give a single Dismiss.
     */
    init {
        cartRepository.getStateStream().skip(1)
            .debounce(50L, TimeUnit.MILLISECONDS)
            .observeOnMain()
            .subscribe {
                actionSubject.onNext(PdpAction.Dismiss)
            }
            .addTo(compositeDisposable)
    }

    /**
     * load() stops the trace on failure but not on success, so the screen must call this once the
     * product is shown.
     */
    fun stopTrace() {
        pdpTrace.stop()
    }

    /**
     * Any add still in flight is disposed first, so only the latest quantity request completes.
     */
    fun addToCart(b: UpdateQuantity) {
        val productAdd = AddProduct(b.productId, b.offerId, b.newQuantity)
        purchaseDisposable?.dispose()
        purchaseDisposable = cartRepository
            .addProduct(productAdd)
            .subscribeOnIo()
            .doOnEvent { _, _ ->
                actionSubject.onNext(PdpAction.Dismiss)
            }
            .subscribe({ cart ->

                purchaseDisposable = null
                // Follow-up work runs only for additions. It reloads the cart, may show
                // cross-sell, warns once about short-dated products, then syncs the cart's offer
                // ids.
                if (b.type == CartAction.ADD_TO_CART) {
                    cartRepository.getCart()
                        .subscribeOnIo()
                        .observeOnMain()
                        .subscribe({ updatedCart ->
                            if (sessionDialogRepository.shouldShowCartItemsDialog(updatedCart.items.size)) {
                                // Cross-sell is loaded only when the session dialog repository
                                // approves the new cart size.
                                loadCrossSell(b.productId, b.isGrocery)
                            }
                            if (b.isDLCC) {
                                // The paused flag makes the short-expiry warning appear only once:
                                // after it is shown, later short-dated additions skip it.
                                if (cartRepository.isPaused().not()) {
                                    actionSubject.onNext(PdpAction.AddFirstProductShortExpirationDate)
                                    cartRepository.setPaused(true)
                                }
                            }


                            mbaRepository.syncOffers(
                                updatedCart.items.mapNotNull { it.offerId }, updatedCart.id,
                                b.isOnDemandManufacturing)
                                .subscribeOnIo()
                                .observeOnMain()
                                .subscribe({
                                    // Each emission of the offer sync shows the slot-unavailable
                                    // state with the repository's current label.
                                    viewStateSubject.onNext(
                                        CarouselState.MbaSlotUnavailableState(
                                            TextResource.Plain(mbaRepository.label)
                                        )
                                    )
                                }, { error ->
                                    Log.e(logTag(), "Error: $error")
                                })
                                .addTo(compositeDisposable)
                        }, {

                        }).addTo(compositeDisposable)
                }
            },
            { error ->
                viewStateSubject.onNext(when (error) {
                    is CartException.NoPurchasable -> {
                        // An unpurchasable product gets a dedicated snackbar; every other error
                        // shows a generic message formatted with the product label.
                        CarouselState.ErrorState(ErrorTypeState(
                            SnackBarCustomType.NoPurchasable(b.productId, b.productLabel)))
                    }
                    else -> {
                        CarouselState.ErrorState(IconMessageState(TextResource.Formatted(
                            PdpStrings.genericErrorFormat,
                            b.productLabel
                        )))
                    }
                })
                // Cleared on error as on success, so the next call has nothing to dispose.
                purchaseDisposable = null
            })
            .addTo(compositeDisposable)
    }

    /**
     * Non-null URLs are handed to the session tracker as tracking calls; null is ignored.
     */
    fun openUrl(url: String?) {
        if (url != null)
        sessionRepository.sendTracking(url)
    }


    /**
     * The wishlist bundle uses the card's position in its list, and the full product rather than
     * only its best offer.
     */
    fun onProductCardClicked(product: BffProductState, index: Int) {
        val bundle = EcommerceTracker.BundleFactory.productUiBundle(product.toProductUi(), index)
        analyticsManager.trackEventFromBuilder(PdpEvent.AddToListBundleEvent(product.id, this, bundle))
        actionSubject.onNext(PdpAction.OpenAddWishlist(product.id, product.name))
    }

    fun onDetailClicked(detailState : ProductDetailUi) {
        analyticsManager.trackEventFromBuilder(PdpEvent.AddToListEvent(detailState, this))
        actionSubject.onNext(PdpAction.OpenAddWishlist(detailState.id, detailState.name))
    }

    /**
     * Item selections open that product's page and warranty clicks open the terms webview. Other
     * event types are ignored.
     */
    fun observeClicks(clicked: Observable<BundleItemEvent>) {
        clicked.subscribeOnIo().observeOnMain().subscribe {
            when (it) {
                is BundleItemEvent.ItemSelected -> actionSubject.onNext(PdpAction.OpenPdp(it.bundleItem.id))
                is BundleItemEvent.WarrantyClicked -> actionSubject.onNext(
                    PdpAction.OpenWebview("https://www.retailer.example/cgv/ep-cgv", false, true)
                )
            }
        }.addTo(compositeDisposable)
    }

    /**
     * Only stores the route; nothing is reloaded until load() runs again.
     */
    fun setRouteParameter(parameter: PdpRouteParameter) {
        this.routeParameter = parameter
    }

    fun setOfferId(value: String?) {
        this.offerId = value
    }

    fun setProductIdAndReload(value: String?) {
        this.productId = value
        load()
    }

    fun getRouteProductId(): String? = (routeParameter as? PdpRouteParameter.ById)?.productId

    fun getRouteOfferId(): String? = (routeParameter as? PdpRouteParameter.ById)?.offerId

    fun getMbaLabel(): String = mbaRepository.label

    fun isFlagEnabled(): Boolean = flagEnabled

    fun isMbaEnabled(): Boolean = mbaRepository.isEnabled

    /**
     * A loading state and the performance trace start only when no product has been loaded yet, so
     * a variant reload keeps the current content on screen.
     */
    fun load() {
        if (productDetailState == null) {
            pdpTrace.start()
            viewStateSubject.onNext(CarouselState.LoadingState)
        }
        couponRepository.getCouponEvents()
            .subscribeOnIo()
            .map {
                // A null mapping result, which the message ties to a missing context, fails this
                // emission.
                it.toCouponUi(contextRef) ?: throw IllegalStateException("context must not be null, coupon mapper")
            }
            .subscribe {
                Log.d(logTag(), "eventSourceService: PDP")
                actionSubject.onNext(PdpAction.OpenCoupon(it))
            }
            .addTo(compositeDisposable)

        // A ById route fetches directly. A ByReference route resolves the product, then rewrites
        // the route to ById so later loads take the first branch.
        val productSource = when (routeParameter) {
            is PdpRouteParameter.ById -> {
                val productId = getRouteProductId()
                    ?: throw IllegalArgumentException("It's not possible to not have a product Id with this kind of parameter")
                // The variant comes from the explicit selection, else the first cart item for this
                // product, else null. With no selection and a cart item "v2", "v2" is requested.
                productRepository.fetchProductById(
                    productId,
                    getRouteOfferId(),
                    variantSelectedId = variantId ?: cartRepository
                        .getItemsByProduct(productId)
                        ?.firstOrNull()?.id
                )
            }
            is PdpRouteParameter.ByReference -> {
                val parameter = routeParameter as PdpRouteParameter.ByReference
                productRepository.fetchProductByReference(parameter.reference)
                    .doOnSuccess {
                        routeParameter = PdpRouteParameter.ById(it.id)
                    }
            }
        }
        productSource
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({
                     // Success is only tagged here; the trace keeps running until stopTrace() is
                     // called.
                     pdpTrace.putAttribute("Status", "success")
                    // The displayed variant is the selected one, else the one the product response
                    // reports.
                    val productState =
                        CarouselState.ProductDetailState(
                            it.toProductDetailUi(buildJourneyConfig()),
                            variantId ?: it.variantIdSelected
                        )
                productState.productDetailState.ean?.let { ean ->
                    loadSolbeLio(ean)
                }
                        // Stored before the state is emitted, so handlers that require a loaded
                        // product work as soon as the screen receives it.
                        this.productDetailState = productState.productDetailState
                trackProductDetail(productState.productDetailState)
                        viewStateSubject.onNext(productState)

            }, {
                // On failure the trace is tagged and stopped, and an error state is shown whose
                // retry action calls load() again.
                pdpTrace.putAttribute("Status", "error")
                stopTrace()
                Log.e(logTag(), "An error occured", it)
                viewStateSubject.onNext(
                    CarouselState.ErrorState(
                        IconMessageState(
                            message = TextResource.NoArgs(StringResources.productLoadError),
                            action = DialogAction(ActionLabel.retry) { load() }
                        )
                    )
                )
            })
            .addTo(compositeDisposable)

        // Carousels are only loaded when the route carries a product id
        (routeParameter as? PdpRouteParameter.ById)?.productId?.let { productId ->
            val reference = (routeParameter as? PdpRouteParameter.ByReference)?.reference
            // The carousel image size is 165 dp converted to pixels for this device.
            val imageRatio = dpToPx(165)

            productRepository.fetchPdpCarousels(
                id = productId,
                reference = reference,
                picSize = imageRatio
            )
                .subscribeOnIo()
                .observeOnMain()
                .map { pdpCarousels ->
                    pdpCarousels.map { pdpCarousel ->
                        pdpCarousel.let mapBlock@{carousel ->
                            val trackingKamino = pdpCarousel.trackingOf()

                            // A carousel impression beacon is sent only if present and not yet
                            // recorded, then recorded so that later loads skip it.
                            if (trackingKamino != null) {
                                val impBeacon = trackingKamino.impBeacon.run {
                                    if (this == null) null
                                    else if (carouselBeacons.contains(this)) null
                                    else this
                                }
                                if (impBeacon != null) {
                                    Log.d("TRACKING -> Retail Media :", carousel::class.java.simpleName + " onLoadBeacon -> " + carousel.headerCarousel.title)
                                    carouselBeacons.add(impBeacon)
                                    openUrl(impBeacon)
                                }
                            }

                            // View beacons go through the same check and share the same set as
                            // impression beacons.
                            val trackingKamino2 = pdpCarousel.trackingOf()
                            if (trackingKamino2 != null) {
                                val viewBeacon = trackingKamino2.viewBeacon.run {
                                    if (this == null) null
                                    else if (carouselBeacons.contains(this)) null
                                    else this
                                }
                                if (viewBeacon != null) {
                                    Log.d("TRACKING -> Retail Media :", carousel::class.java.simpleName + " onViewBeacon -> " + carousel.headerCarousel.title)
                                    carouselBeacons.add(viewBeacon)
                                    openUrl(viewBeacon)
                                }
                            }
                            (carousel as? AppPdpCarousel.AppBranoTixSponsored?)?.let{ branoTixCarousel ->
                                branoTixCarousel.products?.forEach { product ->
                                    (product.tracking as? AppPdpCarouselTracking.Kamino?)?.let{ trackingKamino ->
                                        trackingKamino.impBeacon?.let { impBeacon ->
                                            Log.d("TRACKING -> Retail Media :", carousel::class.java.simpleName + " Product onLoadBeacon -> " + product.name)
                                            openUrl(impBeacon)
                                        }
                                    }
                                }
                            }
                            // Each carousel is mapped with a fresh journey config, so cart
                            // quantities and login state are current at mapping time.
                            return@mapBlock carousel.toCarouselUi(
                                buildJourneyConfig()
                            )
                        }
                    }
                }
                .subscribe({
                    // Carousels are published before FinishLoadingState, so the loader is hidden
                    // only after the content has arrived.
                    viewStateSubject.onNext(CarouselState.CarouselsState(it))
                    viewStateSubject.onNext(CarouselState.FinishLoadingState)
                }, {
                    Log.e(logTag(), "An error occured while we load carousel", it)
                    viewStateSubject.onNext(CarouselState.FinishLoadingState)
                    // If we have an error we hide the loading anyway
                })
                .addTo(compositeDisposable)
        }
    }

    /**
     * Adds the product screen view to the base class page tracking.
     */
    override fun onTrackPage() {
        super.onTrackPage()
        AnalyticsManager.ScreenTracker.trackScreen("PRODUCT/PRODUCT")
    }

    companion object

}
