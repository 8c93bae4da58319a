/*
 * Drives the wishlist detail screen: it loads one wishlist, sorts and groups its products into a
 * header plus category sections, and publishes screen states through a replaying subject and
 * one-shot navigation or dialog actions through a non-replaying one. The loaded product list is
 * cached in products, and the tracking, click, remove and add-all methods read that cache, so they
 * do nothing until a load has succeeded. Cart changes go through CartRepository. pendingAdds holds
 * in-flight single adds so that a newer quantity for the same product and offer replaces an older
 * request. Every subscription is added to compositeDisposable, so all of them end when that
 * container is disposed.
 */
package com.tortevio.online.wishlist.detail

import javax.inject.Inject
import app.analytics2.AnalyticsManager
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthRepository
import app.cart.CartException
import app.cart.CartRepository
import resources.CartStrings
import catalog.CatalogResourceIds
import com.tortevio.android.cart.model.AddProduct
import com.tortevio.authentication.model.UserState
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.LoaderType
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.coupon.model.toCouponUi
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.toProductUi
import com.tortevio.environment.model.Environment
import com.google.firebase.perf.FirebasePerformance
import app.coupon.CouponRepository
import download.DownloadResourceIds
import app.ecommerce.EcommerceTracker
import error.state.EmptyStateUi
import error.state.FullScreenErrorUi
import error.state.MaintenanceErrorUi
import error.state.OfflineErrorUi
import app.analytics3.AnalyticsEvent
import app.util.capitalizeFirst
import app.util.logTag
import app.util.observeOnMain
import app.util.subscribeOnIo
import fr.tortevio.mobileapps.wishlist.shared.v0.AppWishlistDetail
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistProduct
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.wishlist.detail.WishlistUi as WishlistUi2
import java.lang.ref.WeakReference
import journey.JourneyRepository
import app.favorites.mapping.getSellingStructureName
import app.favorites.mapping.toProduct
import app.cart.zendevan.ZendevanRepository
import app.observer2.WishlistDetailFragmentArgs
import labeltext.LabelKey
import pdf.PdfDownloader
import app.offer.CartAction
import app.offer.BffProductState as CartLine
import app.offer.ProductFlapState
import app.offer.ProductStateParam
import app.offer.UpdateQuantity
import navigation.NavigationAction
import app.wishlist.repository2.WishlistRepository
import zenrolix.ContainerRepository

/**
 * ViewModel for the wishlist detail screen.
 *
 * Loads a wishlist and emits [WishlistUi2] items
 * (header and products). A [WishlistDetailFragmentArgs] instance is built from the [SavedStateHandle]
 * to retrieve the wishlist ID.
 */
class WishlistDetailViewModel @Inject constructor(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val authRepository: AuthRepository,
    private val cartRepository: CartRepository,
    couponRepository: CouponRepository,
    private val wishlistRepository: WishlistRepository,
    private val analyticsManager: AnalyticsManager,
    cartZendevanRepository: ZendevanRepository,
    private val journeyRepository: JourneyRepository,
    private val environment: Environment,
    private val pdfRepository: PdfDownloader,
    private val productSubstitutionsRepository: ContainerRepository,
) : BaseViewModel() {

    private val contextRef = WeakReference(context)
    private val wishlistIdStore = WishlistDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Subscribers receive only the actions emitted after they subscribe, so an action sent while
     * nothing observes actionState is lost.
     */
    private val actionSubject = PublishSubject.create<WishlistDetailAction>()
    val actionState: Observable<WishlistDetailAction> = actionSubject.hide()

    /**
     * Replays the latest state to each new subscriber; viewState's hasValue check relies on this
     * to load only when no state exists yet.
     */
    private val viewSubject = BehaviorSubject.create<ScreenState>()

    // The wishlist is loaded as soon as the view state is observed for the first time.
    val viewState: Observable<ScreenState> = viewSubject
        .hide()
        .doOnSubscribe { if (!viewSubject.hasValue()) load() }

    /**
     * Null until the first successful load, then sorted by selling structure name and then by
     * name; indexes into this list serve as tracking positions in addAllToCart and refreshProduct.
     */
    private var products: List<AppWishlistProduct>? = null
    /**
     * Keys are whole AddProduct values including quantity, so two requests for one product and
     * offer with different quantities are separate keys; addToCart therefore matches on productId
     * and offerId instead of a key lookup.
     */
    private val pendingAdds = mutableMapOf<AddProduct, Disposable>()
    /**
     * The quantity lookup returns 0 when there is no offer id. The contexts and logged-in flag are
     * read again each time it is used.
     */
    private val quantityConfig get() = ProductStateParam(
        journeyRepository.getJourney()?.activeContexts,
        { productId: String, offerId: String? -> if (offerId != null) cartRepository.getProductQuantity(productId, offerId) else 0 },
        authRepository.getCurrentUser() != null,
        true,
        false,
        true,
    )

    /**
     * Started by each load and stopped only through stopTrace, which the error path calls and
     * outside callers may call.
     */
    private val performanceTrace = FirebasePerformance.getInstance().newTrace("Wishlist Display")

    init {
        // Every Connected emission triggers a full reload, not only the first one; NotConnected
        // replaces the screen with a sign-in prompt, and any other state is ignored.
        authRepository.observeUserState()
            .subscribeOnIo()
            .subscribe {
            if (it is UserState.Connected) {
                load()
            } else if (it is UserState.NotConnected) {
                viewSubject.onNext(
                    ScreenState.Error(
                        MaintenanceErrorUi {
                            // The event is tracked before the sign-in action, and both run only
                            // when the user acts on the error view.
                            analyticsManager.trackEventFromBuilder(AnalyticsEvent.AnonymousAccountEvent)
                            actionSubject.onNext(WishlistDetailAction.OpenSignIn)
                        },
                    ),
                )
            }
        }.addTo(compositeDisposable)

        cartZendevanRepository.observeZendevan()
            .subscribeOnIo()
            .subscribe { actionSubject.onNext(WishlistDetailAction.OpenProductZendevan(it.args)) }
            .addTo(compositeDisposable)

        couponRepository.getCouponEvents()
            .map { it.toCouponUi(context) ?: error("context must not be null, coupon mapper") }
            .observeOnMain()
            .subscribe { uiCoupon ->
                Log.d(logTag(), "eventSourceService: WishList")
                // The mapping runs on the upstream thread and delivery runs on the main thread, so
                // OpenCoupon is always emitted from main.
                actionSubject.onNext(WishlistDetailAction.OpenCoupon(uiCoupon))
            }
            .addTo(compositeDisposable)
    }

    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackPageWithParams("CUSTOMER", "SHOPPING_LIST_DETAIL")
        AnalyticsManager.ScreenTracker.trackScreen("CUSTOMER/SHOPPING_LIST/DETAIL")
    }

    fun trackCartAction(type: CartAction, productId: String, offerId: String?, position: Int) {
        // Returns silently when nothing is loaded yet or the product is not in the cached list, so
        // no event is sent for unknown ids.
        val product = (products ?: return).firstOrNull { it.id == productId } ?: return
        val state = product.toProduct(quantityConfig)
        val event = when (type) {
            // Both event kinds carry the best offer price, the coupon id when the flap is a
            // coupon, and the offer id; a null offerId gives an empty offer list through
            // listOfNotNull.
            CartAction.ADD_TO_CART -> EcommerceTracker.EventBuilder.AddToCartEvent(
                "CUSTOMER",
                "SHOPPING_LISTS",
                null,
                state.id,
                state.bestOffer?.price?.price?.amount.toString(),
                LabelKey.WISH_LIST.value,
                EcommerceTracker.BundleFactory.productBundle(
                    (state.areaFlapState as? OfferState.CouponState)?.coupon?.id,
                    listOfNotNull(offerId),
                    position,
                ),
            )
            CartAction.REMOVE_TO_CART -> EcommerceTracker.EventBuilder.RemoveFromCartEvent(
                "CUSTOMER",
                "SHOPPING_LISTS",
                null,
                state.id,
                state.bestOffer?.price?.price?.amount.toString(),
                LabelKey.WISH_LIST.value,
                EcommerceTracker.BundleFactory.productBundle(
                    (state.areaFlapState as? OfferState.CouponState)?.coupon?.id,
                    listOfNotNull(offerId),
                    position,
                ),
            )
            else -> return
        }
        // Any CartAction other than add or remove has already returned, so only those two are ever
        // tracked.
        analyticsManager.trackEventFromBuilder(event)
    }

    fun load() {
        // Each call restarts the trace and shows the loader before the request, including retries
        // from the error view.
        performanceTrace.start()
        viewSubject.onNext(ScreenState.Loading(LoaderType.LottieLoader()))
        val wishlistId = wishlistIdStore.wishlistId
        wishlistRepository
            .getWishlistDetail(wishlistId, 165)
            .doOnSuccess {
                performanceTrace.putAttribute("ProductSizeAvg", it.products.size.toString())
                // The cache is filled in doOnSuccess, before the mapping, so products is already
                // set when the success or empty state reaches the view.
                products = it.products
                    .sortedWith(compareBy<AppWishlistProduct>({ product -> product.getSellingStructureName() }, { product -> product.name }))
                    .toMutableList()
            }
            .map { it.toWishlistItems() }
            .subscribe({ items ->
                performanceTrace.putAttribute("Status", "success")
                // toWishlistItems always prepends one Header and adds a CategoryHeader for each
                // group, so a single item means the wishlist has no products; 3 products in 2
                // families give 1 + 2 + 3 = 6 items instead.
                if (items.size == 1) {
                    viewSubject.onNext(
                        ScreenState.Error(
                            FullScreenErrorUi {
                                analyticsManager.trackEventFromBuilder(AnalyticsEvent.StartToBuyEvent)
                                actionSubject.onNext(WishlistDetailAction.OpenHomepage)
                            },
                        ),
                    )
                } else {
                    // The impression count is the number of cached products, not the item count: 6
                    // items built from 3 products report 3.
                    analyticsManager.trackEventFromBuilder(AnalyticsEvent.PreferredProductsImpressionEvent(products?.count() ?: 0))
                    viewSubject.onNext(ScreenState.Success(items))
                }
            }, {
                // Only the error path stops the trace here; on success the trace stays open until
                // stopTrace is called from outside.
                performanceTrace.putAttribute("Status", "error")
                stopTrace()
                // Retry calls load again, which restarts the trace and shows the loader.
                viewSubject.onNext(ScreenState.Error(EmptyStateUi { load() }))
            })
            .addTo(compositeDisposable)
    }

    private fun AppWishlistDetail.toWishlistItems(): List<WishlistUi2> {
        // A null selling structure name forms its own group, and nullsLast puts it after all named
        // groups: families B, null and A come out as A, B, then uncategorized.
        val groupedProducts = this.products
            .groupBy { it.getSellingStructureName() }
            .toSortedMap(nullsLast(Comparator { first: String, second: String -> first.compareTo(second) }))
        val converted = groupedProducts.flatMap { (family, productsList) ->
            val header = WishlistUi2.CategoryHeader(
                if (family != null) TextResource.Plain(family) else TextResource.NoArgs(CatalogResourceIds.uncategorized),
            )
            // Each group becomes its header followed by its products, sorted by product name.
            listOf(header) + productsList.map { WishlistUi2.Product(it.toProduct(quantityConfig)) }.sortedBy { it.product.name }
        }
        // Counts only product rows, so category headers do not inflate the header's product
        // number.
        val productsNbr = converted.count { it is WishlistUi2.Product }

        val headerAndProducts: List<WishlistUi2> = listOf(
            WishlistUi2.Header(id = this.id, title = name.capitalizeFirst(), numberOfProduct = productsNbr),
        ) + converted
        return headerAndProducts
    }

    fun stopTrace() {
        performanceTrace.stop()
    }

    fun onCheckoutClicked() {
        // Signed-in users go straight to the checkout web view; everyone else gets the sign-in
        // action.
        if (authRepository.isLoggedIn()) {
            actionSubject.onNext(WishlistDetailAction.OpenWebview(environment.urls.baseCheckout, isExternal = false, showTabBar = true, closingStrategy = NavigationAction.CLOSE))
        } else {
            actionSubject.onNext(WishlistDetailAction.OpenSignIn)
        }
    }

    fun goToCheckout() {
        // Opens the same checkout web view as onCheckoutClicked without checking sign-in.
        actionSubject.onNext(WishlistDetailAction.OpenWebview(environment.urls.baseCheckout, isExternal = false, showTabBar = true, closingStrategy = NavigationAction.CLOSE))
    }

    /**
     * CART ACTIONS
     */
    fun onQuantityUpdated(quantityState: UpdateQuantity) = addToCart(quantityState)

    fun addToCart(state: UpdateQuantity) {
        // newQuantity is the target quantity sent to the cart, not an increment.
        val addProduct = AddProduct(state.productId, state.offerId, state.newQuantity)
        // An in-flight request for the same product and offer is disposed first, so only the
        // latest quantity reports back.
        pendingAdds.keys
            .filter { it.productId == addProduct.productId && it.offerId == addProduct.offerId }
            .forEach { pendingAdds.remove(it)?.dispose() }
        // The disposable is kept both here, for cancelling by a later update, and in
        // compositeDisposable.
        pendingAdds[addProduct] = cartRepository
            .addProduct(addProduct)
            .subscribeOnIo()
            .observeOnMain()
            .doOnEvent { _, _ -> actionSubject.onNext(WishlistDetailAction.RefreshCell(state.adapterPosition)) }
            .subscribe({
                // Only additions look for substitutions; lowering a quantity does not.
                if (state.type == CartAction.ADD_TO_CART) {
                    checkoutRefresh(state.productId, state.isGrocery)
                }
                // Removes this request's own key once it finishes, on both the success and the
                // error paths.
                pendingAdds.remove(addProduct)
            }, { throwable ->
                if (throwable is CartException.NoPurchasable) {
                    viewSubject.onNext(
                        ScreenState.Error(ErrorTypeState(SnackBarCustomType.NoPurchasable(state.productId, state.productLabel))),
                    )
                } else {
                    viewSubject.onNext(ScreenState.Error(OfflineErrorUi { addToCart(state) }))
                }
                pendingAdds.remove(addProduct)
            }).addTo(compositeDisposable)
    }

    fun onProductClicked(state: CartLine) {
        // The opened product carries the offer ids from its tracking data, which the two id-only
        // methods below send as an empty list.
        val product = (products ?: return).firstOrNull { it.id == state.id } ?: return
        actionSubject.onNext(WishlistDetailAction.ProductSelected(product.id, offersIds = product.tracking.offerIds))
    }

    fun onProductSelected(productId: String) {
        actionSubject.onNext(WishlistDetailAction.ProductSelected(productId, emptyList()))
    }

    fun onProductTapped(productId: String) {
        actionSubject.onNext(WishlistDetailAction.ProductSelected(productId, emptyList()))
    }

    fun onOfferSelected(state: CartLine) {
        actionSubject.onNext(WishlistDetailAction.OpenPririVan(state.id))
    }

    fun onProductAction(state: CartLine) {
        val wishlistId = wishlistIdStore.wishlistId
        // The substitution start is tracked with the current wishlist id before the suggestion
        // dialog opens.
        analyticsManager.trackEventFromBuilder(
            EcommerceTracker.EventBuilder.SubstitutionStartEvent(pageType, pageSubType, null, state.id, wishlistId),
        )
        actionSubject.onNext(WishlistDetailAction.OpenProductSuggestDialog(state.id))
    }

    fun onCouponClicked(state: CartLine) {
        // A coupon flap opens the coupon directly; a discount flap needs the best offer's seller
        // and delivery channel and returns silently if either is missing; any other flap is
        // ignored.
        val uiCoupon = state.areaFlapState
        if (uiCoupon is OfferState.CouponState) {
            actionSubject.onNext(WishlistDetailAction.OpenCoupon(uiCoupon.coupon))
        } else if (uiCoupon is OfferState.DiscountState) {
            val offer = state.areaFlapState as? OfferState.DiscountState ?: return
            val sellerId = state.bestOffer?.sellerId ?: return
            val deliveryChannel = state.bestOffer?.deliveryChannel ?: return
            actionSubject.onNext(WishlistDetailAction.OpenProductOffer(offer, sellerId, deliveryChannel))
        }
    }

    fun addAllToCart() {
        // Each product with a best offer gets a target quantity of its current cart quantity plus
        // one, and is skipped when that target exceeds maxQuantityInCart; with 2 in the cart and a
        // maximum of 3 the target 3 is added, with 3 in the cart the target 4 is skipped.
        val map = (products ?: return).mapNotNull {
            val offerId = it.bestOffer?.id ?: return@mapNotNull null
            val maximumQuantityToAdd = cartRepository.getProductQuantity(it.id, offerId) + 1
            // A missing maximum counts as 0, so such products are always skipped because the
            // target is at least 1.
            val maxQuantityInCart = it.bestOffer?.maxQuantityInCart ?: 0

            if (maximumQuantityToAdd > maxQuantityInCart) return@mapNotNull null

            // The position is the product's index in the sorted cache.
            val position = products?.indexOf(it) ?: 0
            // Tracking happens here for each eligible product, before the bulk request is sent and
            // whatever its outcome.
            trackCartAction(CartAction.ADD_TO_CART, it.id, offerId, position)

            val addProduct = AddProduct(it.id, offerId, maximumQuantityToAdd)
            // Only an in-flight single add with exactly this product, offer and quantity is
            // disposed.
            pendingAdds[addProduct]?.dispose()
            addProduct
        }
        // With no eligible product no request is sent and the list is not refreshed.
        if (map.isEmpty()) return
        cartRepository
            .addProducts(map)
            .subscribeOnIo()
            .observeOnMain()
            .doOnEvent { _, _ -> actionSubject.onNext(WishlistDetailAction.RefreshList) }
            .subscribe({
                // Clears every tracked entry, including ones started by addToCart.
                pendingAdds.clear()
            }, {
                pendingAdds.clear()
                viewSubject.onNext(ScreenState.Error(IconMessageState(TextResource.NoArgs(CartStrings.addAllError))))
            })
            .addTo(compositeDisposable)
    }

    fun checkoutRefresh(productId: String, isGrocery: Boolean) {

        // Grocery products never trigger the substitution check.
        if (!isGrocery) {
        productSubstitutionsRepository
            .fetchHasContainer(productId)
            .observeOnMain()
            .subscribe({
                // The substitution screen opens only when the response reports hasZenroLix; a
                // failure is only logged and changes no state.
                if (it.hasZenroLix) {
                    actionSubject.onNext(WishlistDetailAction.OpenProductSubstitution(productId))
                }
            }, { Log.e(logTag(), "An error occured", it) })
            .addTo(compositeDisposable)
        }
    }

    fun refreshProduct(productId: String) {
        // Despite the name, this removes the product from the wishlist; it returns silently when
        // the product is not cached.
        val index = (products ?: return).indexOfFirst { it.id == productId }.takeIf { it >= 0 } ?: return
        val productUi = products!![index].toProduct(quantityConfig).toProductUi()
        // The removal is tracked with the product's index in the cache before the request is sent.
        analyticsManager.trackEventFromBuilder(
            AnalyticsEvent.SuppressProductEvent(
                productId,
                EcommerceTracker.BundleFactory.productUiBundle(productUi, index),
            ),
        )
        wishlistRepository.removeProductFromWishlist(wishlistIdStore.wishlistId, productId).subscribe({
            // Success reloads the whole wishlist instead of editing the cached list.
            load()
        }, {
            // Retry runs the whole method again, so the removal event is tracked once more.
            viewSubject.onNext(ScreenState.Error(OfflineErrorUi { refreshProduct(productId) }))
        }).addTo(compositeDisposable)
    }

    fun openFlap(
        flap: ProductFlapState,
        askStoragePermission: ((Boolean) -> Unit) -> Unit,
    ) {
        val flapUrl = flap.url
        val flapText = flap.description

        // The URL only has to end with the letters pdf in any case, so a link ending in Doc.PDF
        // takes this branch and opens no link.
        if (flapUrl != null && flapUrl.endsWith("pdf", ignoreCase = true)) {
            // The caller asks for storage permission and reports the answer back through the
            // callback, which picks between downloading and the denied message.
            askStoragePermission { hasPermission ->
                if (hasPermission) {
                    // Every download uses the same file name, flap.pdf.
                    pdfRepository.downloadFile(flapUrl, filename = "flap.pdf")
                        .subscribeOnIo()
                        .subscribe({
                            actionSubject.onNext(WishlistDetailAction.ViewAction.PdfFile(it))
                        }, {
                            viewSubject.onNext(
                                ScreenState.Error(IconMessageState(TextResource.NoArgs(DownloadResourceIds.downloadFailed))),
                            )
                        })
                        .addTo(compositeDisposable)
                } else {
                    viewSubject.onNext(
                        ScreenState.Error(IconMessageState(TextResource.NoArgs(DownloadResourceIds.permissionDenied))),
                    )
                }
            }
        } else if (flapUrl?.isNotBlank() == true) {
            // A parse exception becomes a link error state instead of an exception.
            val finalUrl = runCatching { Uri.parse(flapUrl) }.getOrNull() ?: run {
                viewSubject.onNext(ScreenState.Error(IconMessageState(TextResource.NoArgs(CoreResourceIds.linkOpenError))))
                return
            }
            actionSubject.onNext(WishlistDetailAction.ViewAction.ActionView(finalUrl))
        } else if (flapText?.isNotBlank() == true) {
            // Used only when the URL is null or blank and the description has text; the dialog
            // gets an empty title. With neither, nothing happens.
            actionSubject.onNext(WishlistDetailAction.OpenDialog("", flapText))
        }
    }
}
