/*
 * Runs the favourite products screen: it loads the user's favourites, groups them into titled
 * sections, and publishes screen states and one-shot actions for the view to observe. Signing in
 * (UserState.Connected) starts a load, and signing out shows a sign-in prompt. The last successful
 * load is cached in products, and the tracking, cart and navigation handlers look items up there
 * by id. Cart changes go through addOrUpdateCart for one item or addAllToCart for a batch, and
 * pendingAdds tracks the single-item requests still running. Every subscription is added to the
 * inherited compositeDisposable.
 */
package com.tortevio.online.favorite

import javax.inject.Inject

import app.analytics2.AnalyticsManager
import android.content.Context
import android.net.Uri
import android.util.Log
import app.auth2.AuthRepository
import app.cart.CartException
import app.cart.CartRepository
import com.tortevio.android.cart.model.AddProduct
import com.tortevio.authentication.model.UserState
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.LoaderType
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.TextResource
import com.tortevio.core.route.dialog.CouponBottomSheetDialogArgs
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.coupon.model.toCouponUi
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.toProductUi
import com.tortevio.environment.model.Environment
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import app.coupon.CouponRepository
import app.ecommerce.EcommerceTracker
import error.state.EmptyStateUi
import error.state.FullScreenErrorUi
import error.state.MaintenanceErrorUi
import error.state.OfflineErrorUi
import app.analytics3.AnalyticsEvent
import app.favorite.FavoriteItem
import app.favorites.FavoritesRepository
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteProduct
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import journey.JourneyRepository
import labeltext.LabelKey
import app.favorites.mapping.findSellingStructureName
import app.favorites.mapping.mapProduct
import app.cart.zendevan.ZendevanRepository
import app.recommendation.openOffersModalEvent
import navigation.NavigationAction
import app.offer.ActionChip
import app.offer.ActionConfig
import app.offer.BffProductState
import app.offer.CartAction
import app.offer.ProductFlapState
import app.offer.ProductStateParam
import app.offer.UpdateQuantity
import pdf.PdfDownloader
import app.permission.FailureKind
import resources.CartStrings
import app.order.common.StringResources
import app.util.doOnErrorLog
import app.util.dpToPx
import app.util.logTag
import app.util.observeOnMain
import app.util.subscribeOnIo
import zenrolix.ContainerRepository

/**
 * context, couponRepository and cartZendevanRepository are used only while init wires up its
 * subscriptions and are not kept as fields.
 */
class MyFavoriteProductsViewModel @Inject constructor(
    context: Context,
    couponRepository: CouponRepository,
    cartZendevanRepository: ZendevanRepository,
    private val journeyRepository: JourneyRepository,
    private val environment: Environment,
    private val favoriteRepository: FavoritesRepository,
    private val cartRepository: CartRepository,
    private val authRepository: AuthRepository,
    private val analyticsManager: AnalyticsManager,
    private val pdfRepository: PdfDownloader,
    private val productSubstitutionsRepository: ContainerRepository,
) : BaseViewModel() {

    /**
     * Favourites from the last successful fetch, sorted by selling structure name and then by
     * name. It stays null until a fetch succeeds, and each id lookup below returns early while it
     * is null.
     */
    private var products: List<AppFavoriteProduct>? = null

    /**
     * pageType and pageSubType tag the analytics events and the coupon dialog arguments;
     * onTrackPage also sends the same pair as the literal screen name.
     */
    override val pageType: String = "CUSTOMER"
    override val pageSubType: String = "FREQUENT_PRODUCTS"

    /**
     * Keyed by AddProduct. Any earlier request for the same product and offer is disposed before a
     * new one starts, and the entry is removed when the request ends.
     */
    private val pendingAdds = mutableMapOf<AddProduct, Disposable>()

    /**
     * A PublishSubject only delivers to current subscribers, so an action emitted while no view is
     * subscribed is not replayed later.
     */
    private val actionSubject = PublishSubject.create<FavoriteAction>()

    /**
     * hide() exposes the subjects only as Observables, so code outside this class can read actions
     * and states but cannot push them.
     */
    private val actionStream = actionSubject.hide()

    val actionState: Observable<FavoriteAction> = actionStream

    /**
     * A BehaviorSubject replays its latest state to each new subscriber. Cart error states are
     * sent here too, so an error can become that latest value in place of a SuccessState.
     */
    private val viewStateSubject = BehaviorSubject.create<FavoriteLoadState>()

    private val viewStateStream = viewStateSubject.hide()

    val viewState: Observable<FavoriteLoadState> = viewStateStream

    /**
     * Quantity lookup for product p in context c; it gives 0 when there is no active context. The
     * contexts and logged-in flag are read again each time it is used.
     */
    private val quantityState get() = ProductStateParam(journeyRepository.getJourney()?.activeContexts,
        { p, c -> c?.let { cartRepository.getProductQuantity(p, it) } ?: 0 },
        authRepository.getCurrentUser() != null,
        true, false, false)

    /**
     * There is one trace per ViewModel. load starts it on every call, its error path stops it, and
     * stopLoadTrace stops it from outside.
     */
    private val loadTrace: Trace = FirebasePerformance.getInstance().newTrace(TRACE_DISPLAY_FAVORITE)

    init {
        authRepository.observeUserState()
            .observeOnMain()
            .subscribe {
                // Each Connected emission reloads the list. NotConnected shows an error whose
                // action tracks the connection event and asks the view to open sign-in. Any other
                // UserState is ignored.
                if (it is UserState.Connected) {
                    load()
                } else if (it is UserState.NotConnected) {
                    viewStateSubject.onNext(FavoriteLoadState.ErrorState(MaintenanceErrorUi {
                        analyticsManager.trackEventFromBuilder(FavoriteTrackingEvent.AccountConnectionEvent())
                        actionSubject.onNext(FavoriteAction.OpenSignIn)
                    }))
                }
            }
            .addTo(compositeDisposable)

        // Refresh on cart changes, ignoring the current state and waiting for updates to settle
        cartRepository.getStateStream()
            .skip(1)
            .debounce(50, TimeUnit.MILLISECONDS)
            .observeOnMain()
            .subscribe {
                // This only signals the view to redraw the list; the favourites are not fetched
                // again.
                actionSubject.onNext(FavoriteAction.RefreshList)
            }
            .addTo(compositeDisposable)

        // Each event from the Zendevan repository is forwarded unchanged as an OpenProductZendevan
        // action carrying its args.
        cartZendevanRepository.observeZendevan()
            .observeOnMain()
            .subscribe {
                actionSubject.onNext(FavoriteAction.OpenProductZendevan(it.args))
            }
            .addTo(compositeDisposable)

        // Every coupon event is turned into dialog arguments tagged with this page's pageType,
        // pageSubType and displayType. A coupon that maps to null throws inside the stream rather
        // than being skipped.
        couponRepository.getCouponEvents()
            .map { c ->
                c.toCouponUi(context)
                ?:  throw IllegalStateException("context must not be null, " + "coupon mapper")
            }
            .map {
                CouponBottomSheetDialogArgs(
                    it.id, it.action?.value, it.label,
                    pageType,
                    pageSubType,
                    displayType
                )
            }
            .subscribeOnIo()
            .subscribe { couponBottomSheetDialogArgs ->
                Log.d(logTag, "eventSourceService: Myfavorite")
                actionSubject.onNext(FavoriteAction.OpenCoupon(couponBottomSheetDialogArgs))
            }
            .addTo(compositeDisposable)
    }

    /**
     * Public so the screen can end the trace: the success path in load only tags the status
     * attribute and does not stop the trace.
     */
    fun stopLoadTrace() {
        loadTrace.stop()
    }

    /**
     * After the base tracking, the page is reported both as the parameter pair and as the combined
     * "CUSTOMER/FREQUENT_PRODUCTS" screen name.
     */
    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackPageWithParams(pageType, pageSubType)
        AnalyticsManager.ScreenTracker.trackScreen("CUSTOMER/FREQUENT_PRODUCTS")
    }

    /**
     * Emits a hidden loader, fetches the favourites off the main thread, caches the sorted list,
     * builds the sectioned items and publishes success, empty or error on the main thread. It
     * passes the pixel value of 165 dp to the repository.
     */
    private fun load() {
        loadTrace.start()
        viewStateSubject.onNext(FavoriteLoadState.LoadingState(LoaderType.Hidden))

        favoriteRepository.getFavoriteProducts(dpToPx(165))
            .doOnSuccess {
                // compareBy puts a null selling structure name before any other name, so
                // uncategorised products come first in the cached list as well.
                products = it.sortedWith(compareBy(
                    { p -> p.findSellingStructureName() },
                    { f -> f.name }))
            }
            .map { list ->
                val grouped = list.groupBy { p -> p.findSellingStructureName() }
                    .toSortedMap(nullsFirst(Comparator<String> { p, other -> p.compareTo(other) }))
                // The nullsFirst sorted map orders sections with the null key first. For example,
                // structures "Fruits", null and "Dairy" come out as Other, Dairy, Fruits.
                val productModels = mutableListOf<FavoriteItem>()
                // Each section is a CategoryTitle followed by its products sorted by name. The
                // null key gets the otherCategory string. mapProduct reads the cart quantities
                // through quantityState at mapping time.
                grouped.forEach { (s, p) ->
                    val favoriteItems = p.map { FavoriteItem.Product(it.mapProduct(quantityState)) }
                        .sortedBy { f -> f.product.name }
                    productModels.addAll(
                        listOf(
                            FavoriteItem.CategoryTitle(
                                if (s != null) {
                                    TextResource.Plain(s)
                                } else {
                                    TextResource.NoArgs(StringResources.otherCategory)
                                }
                            )
                        ) + favoriteItems)
                }
                productModels
            }
            .doOnErrorLog()
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({
                // Only the status attribute is set here, and the trace keeps running until
                // stopLoadTrace is called.
                loadTrace.putAttribute(TRACE_ATTRIBUTE_STATUS, TRACE_STATUS_SUCCESS)
                // An empty result means no favourites. The full-screen state's action tracks
                // StartToBuyEvent and opens the homepage.
                if (it.isEmpty()) {
                    viewStateSubject.onNext(FavoriteLoadState.ErrorState(FullScreenErrorUi {
                        analyticsManager.trackEventFromBuilder(AnalyticsEvent.StartToBuyEvent)
                        actionSubject.onNext(FavoriteAction.OpenHomepage)
                    }))
                } else {
                    // The impression count is the number of cached products, so category titles
                    // are not counted.
                    analyticsManager.trackEventFromBuilder(FavoriteTrackingEvent.PreferredProductsImpressionEvent(products?.size ?: 0))
                    // A single TitleItem is placed before every section.
                    viewStateSubject.onNext(
                        FavoriteLoadState.SuccessState(
                            listOf(FavoriteItem.TitleItem) + it)
                    )
                }
            }, {
                // The trace is tagged and stopped. The retry action calls load again, which starts
                // the same trace object once more.
                loadTrace.putAttribute(TRACE_ATTRIBUTE_STATUS, TRACE_STATUS_ERROR)
                stopLoadTrace()
                viewStateSubject.onNext(FavoriteLoadState.ErrorState(EmptyStateUi {
                    load()
                }))
            })
            .addTo(compositeDisposable)
    }

    /**
     * Unlike checkout, this opens the checkout web page without checking whether the user is
     * logged in.
     */
    fun goToCheckout() {
        actionSubject.onNext(FavoriteAction.OpenWebview(
                environment.urls.baseCheckout, isExternal = false,
                showTabBar = true,
                closingStrategy = NavigationAction.CLOSE
            )
        )
    }

    /**
     * Logged-in users get the checkout web page with the tab bar shown. Anyone else gets a prompt
     * to sign in for the cart.
     */
    fun checkout() {
        if (authRepository.isLoggedIn()) {
            actionSubject.onNext(FavoriteAction.OpenWebview(
                    environment.urls.baseCheckout, isExternal = false,
                    showTabBar = true,
                    closingStrategy = NavigationAction.CLOSE
                )
            )
        } else {
            actionSubject.onNext(FavoriteAction.AskSignInForCart)
        }
    }

    /**
     * onProductClicked, onProductDeleted and onProductRemoved all end in the same ProductSelected
     * action.
     */
    fun onProductClicked(productId: String) {
        actionSubject.onNext(FavoriteAction.ProductSelected(productId))
    }

    /**
     * Returns silently if the id is not in the cached list. Otherwise it tracks an add-to-list
     * event using the product's position, then asks the view to open the wishlist picker.
     */
    fun onProductSelected(productId: String, position:Int, productName:String) {
        val product = products?.firstOrNull { it.id == productId } ?: return
        val mapProduct1 = product.mapProduct(quantityState)
        analyticsManager.trackEventFromBuilder(EcommerceTracker.EventBuilder.AddToListEvent(
            pageType       = pageType,
            pageSubType    = pageSubType,
            displayType    = null,
            productId      = productId,
            pageListId     = null,
            dimensions     = EcommerceTracker.BundleFactory.productUiBundle(mapProduct1.toProductUi(), position)
        ))
        actionSubject.onNext(FavoriteAction.OpenAddToWishList(productId,productName))
    }

    fun onProductDeleted(productId: String) {
        actionSubject.onNext(FavoriteAction.ProductSelected(productId))
    }

    /**
     * Tracks the start of a substitution and then asks the view to open substitution for this
     * product id.
     */
    fun onProductSubstitution(product: BffProductState) {
        analyticsManager.trackEventFromBuilder(
            EcommerceTracker.EventBuilder.SubstitutionStartEvent(
                pageType = pageType,
                pageSubType = pageSubType,
                displayType = null,
                productId = product.id,
                pageListId =  null,
            )
        )
        actionSubject.onNext(FavoriteAction.OpenProductSubstitution(
            product.id,
        ))
    }

    /**
     * Unlike onProductDeleted, this emits only when the product is still in the cached list.
     */
    fun onProductRemoved(product: BffProductState) {
        val productToRemove = products?.firstOrNull { it.id == product.id } ?: return
        actionSubject.onNext(FavoriteAction.ProductSelected(productToRemove.id))
    }

    /**
     * Delegates to addOrUpdateCart; the parameter name shadows the quantityState property within
     * this method.
     */
    fun changeQuantity(quantityState: UpdateQuantity){
        addOrUpdateCart(quantityState)
    }

    fun onProductDetail(product: BffProductState) {
        actionSubject.onNext(FavoriteAction.OpenPririVan(productId = product.id))
    }

    /**
     * A CouponState opens the coupon dialog and tracks an offers-modal event. A DiscountState
     * opens the first discount whose action is SeeOffer. Any other flap state does nothing.
     */
    fun onProductCoupon(product: BffProductState) {
        when (val productFlap = product.areaFlapState) {
            is OfferState.CouponState -> {
                val args = CouponBottomSheetDialogArgs(
                    productFlap.coupon.id, productFlap.coupon.action?.value, productFlap.coupon.label,
                    pageType,
                    pageSubType,
                    displayType
                )
                actionSubject.onNext(FavoriteAction.OpenCoupon(args))
                analyticsManager.trackEvent(openOffersModalEvent(product.id))
            }
            is OfferState.DiscountState -> {
                // Nothing is emitted if no SeeOffer discount exists, or if the product has no best
                // offer or that offer has no seller id or delivery channel. Those last two fields
                // are checked while the action is being built.
                val firstDiscount =
                    productFlap.discounts.firstOrNull { it.actionConfig is ActionConfig.SeeOffer }
                        ?: return
                val actionConfig = firstDiscount.actionConfig as? ActionConfig.SeeOffer
                ?: return
                val bestOffer = product.bestOffer?:return
                actionSubject.onNext(
                    FavoriteAction.OpenProductOffer(
                        discountLabel = firstDiscount.label,
                        isLoyaltyDiscount = firstDiscount is ActionChip.Loyalty,
                        markupId = actionConfig.markupId,
                        triggerGroupIds = listOf(),
                        sellerId = bestOffer.sellerId?:return,
                        deliveryChannel = bestOffer.deliveryChannel?:return,
                        productIds = actionConfig.productIds
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Tracks a show-price event for the product and then asks the view to open the store locator.
     */
    fun onProductAnalytics(product: BffProductState) {
        val eventShowPrice = EcommerceTracker.EventBuilder.ShowPriceEvent(
            pageType = pageType,
            pageSubType = pageSubType,
            displayType = null,
            productId = product.id,
        )
        analyticsManager.trackEventFromBuilder(eventShowPrice)
        actionSubject.onNext(FavoriteAction.OpenStoreLocator)
    }

    /**
     * Only records analytics; the cart itself is changed by addOrUpdateCart or addAllToCart.
     * Products missing from the cache are not tracked.
     */
    fun updateCart(type: CartAction, productId: String, offersIds: List<String>, position: Int) {

        val product = products?.firstOrNull { it.id == productId } ?: return
        val mapProduct = product.mapProduct(quantityState)
        val mPage = pageType
        val mPageSubType = pageSubType
        val mDisplayType = displayType
        val productId = mapProduct.id
        // The price falls back to an empty string when the best offer has no price amount.
        val price = mapProduct.bestOffer?.price?.price?.amount?.toString() ?: ""
        val listId = LabelKey.FAVORITE.value
        // The coupon id is included only when the product flap is a CouponState. The offer ids are
        // deduplicated before use.
        val bundle =
            EcommerceTracker.BundleFactory.productBundle(mapProduct.areaFlapState?.let {
                (it as? OfferState.CouponState)?.coupon?.id
            }, offersIds.distinct(), position)

        // Only adding and removing are tracked. Any other CartAction returns without sending an
        // event.
        val eventAddToCart = when (type) {
            CartAction.ADD_TO_CART -> EcommerceTracker.EventBuilder.AddToCartEvent(
                mPage,
                mPageSubType,
                mDisplayType,
                productId,
                price,
                listId,
                bundle
            )
            CartAction.REMOVE_TO_CART -> EcommerceTracker.EventBuilder.RemoveFromCartEvent(
                mPage,
                mPageSubType,
                mDisplayType,
                productId,
                price,
                listId,
                bundle
            )
            else -> return
        }
        analyticsManager.trackEventFromBuilder(eventAddToCart)
    }

    /**
     * Before sending, any pending request for the same product and offer is disposed, whatever
     * quantity it carried. For example, tapping to quantity 2 and then quickly to 3 leaves only
     * the request for 3 running.
     */
    fun addOrUpdateCart(
        updateQuantity: UpdateQuantity
    ) {
        val addProduct = AddProduct(updateQuantity.productId, updateQuantity.offerId, updateQuantity.newQuantity)
        pendingAdds.keys
            .filter { it.productId == addProduct.productId && it.offerId == addProduct.offerId }
            .forEach { pendingAdds.remove(it)?.dispose() }
        // The request is stored under its AddProduct key and removed from pendingAdds when it
        // succeeds or fails.
        addProduct.let {
            pendingAdds[addProduct] = cartRepository.addProduct(addProduct)
                .subscribeOnIo()
                .observeOnMain()
                .doOnEvent { _, _ ->
                    actionSubject.onNext(FavoriteAction.RefreshCell(updateQuantity.adapterPosition))
                }
                .subscribe({
                    // A successful add, but not a removal or quantity update, may lead to a
                    // suggestion dialog through loadZenroLixProducts.
                    if (updateQuantity.type == CartAction.ADD_TO_CART) {
                        loadZenroLixProducts(updateQuantity.productId,updateQuantity.isGrocery)
                    }
                    pendingAdds -= addProduct
                }, {
                    // An unpurchasable product produces a snackbar state naming it. Any other
                    // error shows an offline state whose retry resends the same update.
                    if (it is CartException.NoPurchasable) {
                        viewStateSubject.onNext(
                            FavoriteLoadState.ErrorState(
                                ErrorTypeState(
                                    SnackBarCustomType.NoPurchasable(
                                        updateQuantity.productId,
                                        updateQuantity.productLabel
                                    )
                                )
                            )
                        )
                    } else {
                        viewStateSubject.onNext(FavoriteLoadState.ErrorState(OfflineErrorUi {
                            addOrUpdateCart(updateQuantity)
                        }))
                    }
                    pendingAdds -= addProduct
                })
                .addTo(compositeDisposable)
        }
    }

    /**
     * Grocery products are never queried. For the rest, the suggest dialog opens only when
     * hasZenroLix is true, and errors are just logged.
     */
    private fun loadZenroLixProducts(productId: String, isGrocery: Boolean)  {
        if (!isGrocery) {
            productSubstitutionsRepository.fetchHasContainer(productId)
                .observeOnMain()
                .subscribe({
                    if(it.hasZenroLix) actionSubject.onNext(FavoriteAction.OpenProductSuggestDialog(productId))
                }, {
                    Log.e(logTag, "An error occured", it)
                })
                .addTo(compositeDisposable)
        }
    }

    /**
     * Adds one more unit of every cached favourite's best offer, in a single batch request. Items
     * with no best offer, or that would go over the offer's cart limit, are skipped.
     */
    fun addAllToCart() {
        val list = products ?: return
        val itemsToAdd = list.mapNotNull { item ->
            val productId = item.id
            val offerId = item.bestOffer?.id ?: return@mapNotNull null

            // The target quantity is the current cart quantity plus one. For example, with 2 in
            // the cart and a maximum of 3 the target is 3 and the item is added; with 3 already in
            // the cart, 4 is over the limit and the item is skipped.
            val product = cartRepository.getProductQuantity(productId, offerId) + 1

            // A missing maxQuantityInCart counts as 0, so such items are never added.
            if (product <= (item.bestOffer?.maxQuantityInCart?:0)) {
                        val offerIds = item.tracking.offerIds
                val position = products?.indexOf(item)?:0
                // Each added item is tracked as an add-to-cart event at its index in the cached
                // list.
                updateCart(CartAction.ADD_TO_CART, productId, offerIds, position)

                val productToAdd = AddProduct(productId, offerId, product)
                // Only a pending single-item request stored under this same AddProduct key is
                // disposed here.
                pendingAdds[productToAdd]?.dispose()
                productToAdd
            } else {
                null
            }
        }

        // When nothing qualifies, no request is sent and the list is not refreshed.
        if (itemsToAdd.isEmpty()) return
        cartRepository.addProducts(itemsToAdd)
            .subscribeOnIo()
            .observeOnMain()
            .doOnEvent { _, _ ->
                actionSubject.onNext(FavoriteAction.RefreshList)
            }
            .subscribe({
                // pendingAdds is emptied whether the batch succeeds or fails; on failure an
                // add-all error message is also shown.
                pendingAdds.clear()
            }, {
                pendingAdds.clear()
                viewStateSubject.onNext(
                    FavoriteLoadState.ErrorState(
                        IconMessageState(
                            TextResource.NoArgs(CartStrings.addAllError)
                        )
                    )
                )
            }).addTo(compositeDisposable)
    }

    /**
     * Three cases, checked in order. A URL ending in "pdf" in any case, such as .../guide.PDF, is
     * downloaded once the caller's permission callback reports true. Any other non-blank URL is
     * opened as a Uri. Otherwise a non-blank description opens a dialog with an empty title, and
     * if none of these apply nothing happens.
     */
    fun openFlap(
        product: ProductFlapState,
        askStoragePermission: ((Boolean) -> Unit) -> Unit
    ) {
        val url = product.url
        val dialogText = product.description
        if (url != null && url.endsWith("pdf", ignoreCase = true)) {
            // The caller supplies askStoragePermission and must call the given callback with the
            // result. A refusal shows a permission-denied message.
            askStoragePermission { isAllowed ->
                if (isAllowed) {
                    pdfRepository.downloadFile(url, "flap.pdf")
                        .subscribeOnIo()
                        .observeOnMain()
                        .subscribe(
                            { actionSubject.onNext(FavoriteAction.OpenResource.PdfFile(it)) },
                            { viewStateSubject.onNext(FavoriteLoadState.ErrorState(IconMessageState(TextResource.NoArgs(FailureKind.downloadFailed)))) }
                        ).addTo(compositeDisposable)
                } else {
                    viewStateSubject.onNext(FavoriteLoadState.ErrorState(IconMessageState(TextResource.NoArgs(FailureKind.permissionDenied))))
                }
            }
        } else if (!url.isNullOrBlank()) {
            // If parsing the URL throws, an invalid-URL message is shown and no action is emitted.
            val uri = try {
                Uri.parse(url)
            } catch (_: Throwable) {
                viewStateSubject.onNext(FavoriteLoadState.ErrorState(IconMessageState(TextResource.NoArgs(CoreResourceIds.invalidUrl))))
                return
            }

            actionSubject.onNext(FavoriteAction.OpenResource.ActionView(uri))
        } else if (!dialogText.isNullOrBlank()) {
            actionSubject.onNext(FavoriteAction.OpenDialog("", dialogText))
        }
    }

    /**
     * Names of the Firebase trace and of its status attribute values, used by load.
     */
    companion object {
        const val TRACE_ATTRIBUTE_STATUS = "Status"
        const val TRACE_STATUS_SUCCESS = "success"
        const val TRACE_STATUS_ERROR = "error"
        const val TRACE_DISPLAY_FAVORITE = "Favorite Display"
    }
}
