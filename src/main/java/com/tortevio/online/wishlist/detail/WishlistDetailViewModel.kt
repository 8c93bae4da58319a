package com.tortevio.online.wishlist.detail

import app.analytics2.AnalyticsManager
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthRepository
import app.cart.CartException
import app.cart.CartRepository
import cartui.CartResourceIds
import catalog.CatalogResourceIds
import com.tortevio.android.cart.model.AddProduct
import com.tortevio.authentication.model.UserState
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.CustomSnackBarState
import com.tortevio.core.LoaderType
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.SnackBarState
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.coupon.model.toCouponUi
import com.tortevio.design.state.PromotionState
import com.tortevio.design.state.toProductUi
import com.tortevio.environment.model.Environment
import com.google.firebase.perf.FirebasePerformance
import app.coupon.CouponRepository
import download.DownloadResourceIds
import ecommerce.ProductAnalyticsEvent
import errors.AddToCartError
import errors.EmptyWishlistState
import errors.LoadError
import errors.NotConnectedError
import errors.RemoveProductError
import events.AnalyticsEvent
import extensions.applySchedulers
import app.util.capitalizeFirst
import extensions.doOnFirstSubscribe
import extensions.findIndexed
import extensions.formatNumberAvg
import extensions.logTag
import app.util.observeOnMain
import app.util.subscribeOnIo
import fr.tortevio.mobileapps.wishlist.shared.v0.AppWishlistDetail
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistProduct
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.wishlist.detail.WishlistUi2
import java.lang.ref.WeakReference
import journey.JourneyRepository
import app.favorites.mapping.getSellingStructureName
import mapper.toProduct
import app.cart.zendevan.ZendevanRepository
import app.observer2.WishlistDetailFragmentArgs
import origin.AddToCartOrigin
import pdf.PdfDownloader
import app.offer.CartAction
import productstate.CartLine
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
class WishlistDetailViewModel(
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
    /**
     * The wishlist id comes from the saved state, so it survives process recreation.
     */
    private val wishlistIdStore = WishlistDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Actions are one-shot: a PublishSubject delivers them only to current subscribers and never
     * replays them.
     */
    private val actionSubject = PublishSubject.create<WishlistDetailAction>()
    val actionState: Observable<WishlistDetailAction> = actionSubject.hide()

    private val viewSubject = BehaviorSubject.create<ScreenState>()

    // The wishlist is loaded as soon as the view state is observed for the first time.
    val viewState: Observable<ScreenState> = viewSubject
        .hide()
        .doOnFirstSubscribe { load() }

    private var products: List<AppWishlistProduct>? = null
    private val pendingAdds = mutableMapOf<AddProduct, Disposable>()
    /**
     * The quantity lookup returns 0 when there is no offer id. The logged-in flag is read once,
     * when the view model is created.
     */
    private val quantityConfig = ProductStateParam(
        journeyRepository.journey?.activeContexts,
        { productId: String, offerId: String? -> if (offerId != null) cartRepository.getProductQuantity(productId, offerId) else 0 },
        authRepository.currentUser != null,
        true,
        false,
        true,
    )

    /**
     * The trace starts on each load and stops here on failure. On success it is left running until
     * stopTrace is called.
     */
    private val performanceTrace = FirebasePerformance.getInstance().newTrace("Wishlist Display")

    init {
        authRepository.observeUserState()
            .subscribeOnIo()
            .subscribe {
            // A connected user triggers a reload. A disconnected user gets an error state whose
            // button opens login. Other states are ignored.
            if (it is UserState.Connected) {
                load()
            } else if (it is UserState.NotConnected) {
                viewSubject.onNext(
                    ScreenState.Error(
                        NotConnectedError {
                            analyticsManager.trackEvent(AnalyticsEvent.LoginClick)
                            actionSubject.onNext(WishlistDetailAction.OpenLogin)
                        },
                    ),
                )
            }
        }.addTo(compositeDisposable)

        cartZendevanRepository.observeZendevan()
            .subscribeOnIo()
            .subscribe { it.consume() }
            .addTo(compositeDisposable)

        couponRepository.getCouponEvents()
            .map { it.toCouponUi(context) ?: error("context must not be null, coupon mapper") }
            .observeOnMain()
            .subscribe { uiCoupon ->
                Log.d(logTag(), "eventSourceService: WishList")
                actionSubject.onNext(WishlistDetailAction.OpenCoupon(uiCoupon))
            }
            .addTo(compositeDisposable)
    }

    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackPage("CUSTOMER", "SHOPPING_LIST_DETAIL")
        AnalyticsManager.ScreenTracker.trackScreen("CUSTOMER/SHOPPING_LIST/DETAIL")
    }

    fun trackCartAction(type: CartAction, productId: String, offerId: String?, position: Int) {
        // This silently does nothing before products are loaded or when the id is unknown.
        val product = (products ?: return).firstOrNull { it.id == productId } ?: return
        val state = product.toProduct(quantityConfig)
        // Only additions and removals are tracked; any other action returns without an event.
        val event = when (type) {
            CartAction.ADD_TO_CART -> ProductAnalyticsEvent.Action.AddToCart(
                "CUSTOMER",
                "SHOPPING_LISTS",
                null,
                state.productId,
                state.bestOffer?.priceState?.price?.amount.toString(),
                AddToCartOrigin.WISH_LIST.trackingName,
                ProductAnalyticsEvent.Params.cartParams(
                    (state.promotion as? PromotionState.Coupon)?.coupon?.id,
                    listOfNotNull(offerId),
                    position,
                ),
            )
            CartAction.REMOVE_TO_CART -> ProductAnalyticsEvent.Action.RemoveFromCart(
                "CUSTOMER",
                "SHOPPING_LISTS",
                null,
                state.productId,
                state.bestOffer?.priceState?.price?.amount.toString(),
                AddToCartOrigin.WISH_LIST.trackingName,
                ProductAnalyticsEvent.Params.cartParams(
                    (state.promotion as? PromotionState.Coupon)?.coupon?.id,
                    listOfNotNull(offerId),
                    position,
                ),
            )
            else -> return
        }
        analyticsManager.trackEvent(event)
    }

    fun load() {
        performanceTrace.start()
        viewSubject.onNext(ScreenState.Loading(LoaderType.LottieLoader()))
        val wishlistId = wishlistIdStore.wishlistId
        wishlistRepository
            .getWishlistDetail(wishlistId, 165)
            .doOnSuccess {
                performanceTrace.putAttribute("ProductSizeAvg", it.products.size.formatNumberAvg().toString())
                // compareBy places a null selling-structure name before any name, while
                // toWishlistItems lists the uncategorized group last. Positions taken from this
                // list follow this order.
                products = it.products
                    .sortedWith(compareBy<AppWishlistProduct>({ product -> product.getSellingStructureName() }, { product -> product.name }))
                    .toMutableList()
            }
            .map { it.toWishlistItems() }
            .subscribe({ items ->
                performanceTrace.putAttribute("Status", "success")
                // toWishlistItems always puts a Header first, so a single item means the wishlist
                // has no products and the empty state is shown instead.
                if (items.size == 1) {
                    viewSubject.onNext(
                        ScreenState.Error(
                            EmptyWishlistState {
                                analyticsManager.trackEvent(AnalyticsEvent.EmptyStateClick)
                                actionSubject.onNext(WishlistDetailAction.OpenHomepage)
                            },
                        ),
                    )
                } else {
                    analyticsManager.trackEvent(AnalyticsEvent.Count(products?.count() ?: 0))
                    viewSubject.onNext(ScreenState.Success(items))
                }
            }, {
                performanceTrace.putAttribute("Status", "error")
                stopTrace()
                // The retry reloads the same wishlist.
                viewSubject.onNext(ScreenState.Error(LoadError { load() }))
            })
            .addTo(compositeDisposable)
    }

    private fun AppWishlistDetail.toWishlistItems(): List<WishlistUi2> {
        // This groups the products as they arrive, not the sorted products field. The families are
        // sorted alphabetically with the null family last, and each family gets its own header
        // followed by its products sorted by name.
        val groupedProducts = this.products
            .groupBy { it.getSellingStructureName() }
            .toSortedMap(nullsLast(Comparator { first: String, second: String -> first.compareTo(second) }))
        val converted = groupedProducts.flatMap { (family, productsList) ->
            val header = WishlistUi2.CategoryHeader(
                if (family != null) TextResource.Plain(family) else TextResource.NoArgs(CatalogResourceIds.uncategorized),
            )
            listOf(header) + productsList.map { WishlistUi2.Product(it.toProduct(quantityConfig)) }.sortedBy { it.product.name }
        }
        // Only product rows are counted, so category headers do not inflate the header's product
        // count.
        val productsNbr = converted.count { it is WishlistUi2.Product }

        val headerAndProducts: List<WishlistUi2> = listOf(
            WishlistUi2.Header(headerId = this.id, headerTitle = name.capitalizeFirst(), productCount = productsNbr),
        ) + converted
        return headerAndProducts
    }

    fun stopTrace() {
        performanceTrace.stop()
    }

    fun onCheckoutClicked() {
        if (authRepository.isLoggedIn()) {
            // The login check happens here; goToCheckout opens the same page without checking.
            actionSubject.onNext(WishlistDetailAction.OpenWebview(environment.urls.baseCheckout, needCheckLogin = false, showTabBar = true, closingStrategy = NavigationAction.CLOSE))
        } else {
            actionSubject.onNext(WishlistDetailAction.OpenSignIn)
        }
    }

    fun goToCheckout() {
        actionSubject.onNext(WishlistDetailAction.OpenWebview(environment.urls.baseCheckout, needCheckLogin = false, showTabBar = true, closingStrategy = NavigationAction.CLOSE))
    }

    /**
     * CART ACTIONS
     */
    fun onQuantityUpdated(quantityState: UpdateQuantity) = addToCart(quantityState)

    fun addToCart(state: UpdateQuantity) {
        val addProduct = AddProduct(state.productId, state.offerId, state.newQuantity)
        // Requests are keyed by product, offer and quantity. An in-flight request with an equal
        // key is disposed first, so only the latest identical add reports back.
        pendingAdds[addProduct]?.dispose()
        pendingAdds[addProduct] = cartRepository
            .addProduct(addProduct)
            .subscribeOnIo()
            .doOnEvent { _, _ -> actionSubject.onNext(WishlistDetailAction.RefreshCell(state.position)) }
            .subscribe({
                if (state.type == CartAction.ADD_TO_CART) {
                    // The cross-sell check only follows additions, never removals.
                    checkoutRefresh(state.productId, state.isGrocery)
                }
                // The entry is dropped once the request finishes, so the map only holds adds still
                // in flight.
                pendingAdds.remove(addProduct)
            }, { throwable ->
                if (throwable is CartException.NoPurchasable) {
                    viewSubject.onNext(
                        ScreenState.Error(CustomSnackBarState(SnackBarCustomType.NoPurchasable(state.productId, state.productName))),
                    )
                } else {
                    viewSubject.onNext(ScreenState.Error(AddToCartError { addToCart(state) }))
                }
                pendingAdds.remove(addProduct)
            }).addTo(compositeDisposable)
    }

    fun onProductClicked(state: CartLine) {
        val product = (products ?: return).firstOrNull { it.id == state.productId } ?: return
        actionSubject.onNext(WishlistDetailAction.ProductSelected(product.id, offersIds = product.tracking.offerIds))
    }

    fun onProductSelected(productId: String) {
        actionSubject.onNext(WishlistDetailAction.ProductSelected(productId, emptyList()))
    }

    fun onProductTapped(productId: String) {
        actionSubject.onNext(WishlistDetailAction.ProductSelected(productId, emptyList()))
    }

    fun onOfferSelected(state: CartLine) {
        actionSubject.onNext(WishlistDetailAction.OpenPririVan(state.productId))
    }

    fun onProductAction(state: CartLine) {
        val wishlistId = wishlistIdStore.wishlistId
        analyticsManager.trackEvent(
            ProductAnalyticsEvent.Action.SuggestProduct(pageType, pageSubType, null, state.productId, wishlistId),
        )
        actionSubject.onNext(WishlistDetailAction.OpenProductSuggestDialog(state.productId))
    }

    fun onCouponClicked(state: CartLine) {
        val uiCoupon = state.promotion
        if (uiCoupon is PromotionState.Coupon) {
            actionSubject.onNext(WishlistDetailAction.OpenCoupon(uiCoupon.coupon))
        } else if (uiCoupon is PromotionState.Offer) {
            val offer = state.promotion as? PromotionState.Offer ?: return
            // Without a seller or delivery channel the offer is not opened.
            val sellerId = state.bestOffer?.sellerId ?: return
            val deliveryChannel = state.bestOffer?.deliveryChannel ?: return
            actionSubject.onNext(WishlistDetailAction.OpenProductOffer(offer, sellerId, deliveryChannel))
        }
    }

    fun addAllToCart() {
        val map = (products ?: return).mapNotNull {
            val offerId = it.bestOffer?.id ?: return@mapNotNull null
            // This asks for one more than the cart already holds. For example, with 2 in the cart
            // it requests 3; with a maxQuantityInCart of 3 that is still added, but at 3 in the
            // cart the request for 4 is skipped.
            val maximumQuantityToAdd = cartRepository.getProductQuantity(it.id, offerId) + 1
            // A missing maxQuantityInCart counts as 0, so that product is skipped whenever the
            // requested quantity is positive.
            val maxQuantityInCart = it.bestOffer?.maxQuantityInCart ?: 0

            if (maximumQuantityToAdd > maxQuantityInCart) return@mapNotNull null

            // The position is the index in the sorted products list, matching the index used for
            // analytics elsewhere.
            val position = products?.indexOf(it) ?: 0
            trackCartAction(CartAction.ADD_TO_CART, it.id, offerId, position)

            val addProduct = AddProduct(it.id, offerId, maximumQuantityToAdd)
            pendingAdds[addProduct]?.dispose()
            addProduct
        }
        // If nothing qualifies, no request is made and RefreshList is not emitted.
        if (map.isEmpty()) return
        cartRepository
            .addProducts(map)
            .subscribeOnIo()
            .observeOnMain()
            .doOnEvent { _, _ -> actionSubject.onNext(WishlistDetailAction.RefreshList) }
            .subscribe({
                // All pending single adds are forgotten once the batch finishes, whatever the
                // outcome.
                pendingAdds.clear()
            }, {
                pendingAdds.clear()
                viewSubject.onNext(ScreenState.Error(SnackBarState(TextResource.NoArgs(CartResourceIds.addToCartError))))
            })
            .addTo(compositeDisposable)
    }

    fun checkoutRefresh(productId: String, isGrocery: Boolean) {

        // Only non-grocery products are checked for a substitution container. The check's errors
        // are only logged.
        if (!isGrocery) {
        productSubstitutionsRepository
            .fetchHasContainer(productId)
            .observeOnMain()
            .subscribe({
                if (it.hasZenroLix) {
                    actionSubject.onNext(WishlistDetailAction.ProductSubstitution(productId))
                }
            }, { Log.e(logTag(), "An error occured", it) })
            .addTo(compositeDisposable)
        }
    }

    /**
     * Despite the name, this removes the product from the wishlist and reloads the whole list on
     * success.
     */
    fun refreshProduct(productId: String) {
        val indexedProduct = (products ?: return).findIndexed(
            { it.id == productId },
            { it.toProduct(quantityConfig).toProductUi() },
        ) ?: return
        analyticsManager.trackEvent(
            AnalyticsEvent.RemoveProduct(
                productId,
                ProductAnalyticsEvent.Params.productParams(indexedProduct.value, indexedProduct.index),
            ),
        )
        wishlistRepository.removeProductFromWishlist(wishlistIdStore.wishlistId, productId).subscribe({
            load()
        }, {
            // A retry re-runs the whole method, so the removal event is tracked again.
            viewSubject.onNext(ScreenState.Error(RemoveProductError { refreshProduct(productId) }))
        }).addTo(compositeDisposable)
    }

    fun openFlap(
        flap: ProductFlapState,
        askStoragePermission: ((Boolean) -> Unit) -> Unit,
    ) {
        val flapUrl = flap.url
        val flapText = flap.description

        // The PDF check comes first because a PDF url would also match the generic url branch. The
        // file is downloaded only after storage permission is granted.
        if (flapUrl != null && flapUrl.endsWith("pdf", ignoreCase = true)) {
            askStoragePermission { hasPermission ->
                if (hasPermission) {
                    pdfRepository.downloadFile(flapUrl, name = "flap.pdf")
                        .applySchedulers()
                        .subscribe({
                            actionSubject.onNext(WishlistDetailAction.ViewAction.PdfFile(it))
                        }, {
                            viewSubject.onNext(
                                ScreenState.Error(SnackBarState(TextResource.NoArgs(DownloadResourceIds.downloadFailed))),
                            )
                        })
                        .addTo(compositeDisposable)
                } else {
                    viewSubject.onNext(
                        ScreenState.Error(SnackBarState(TextResource.NoArgs(DownloadResourceIds.permissionDenied))),
                    )
                }
            }
        } else if (flapUrl?.isNotBlank() == true) {
            // If the url cannot be parsed, a link error is shown and nothing is opened.
            val finalUrl = runCatching { Uri.parse(flapUrl) }.getOrNull() ?: run {
                viewSubject.onNext(ScreenState.Error(SnackBarState(TextResource.NoArgs(CoreResourceIds.linkOpenError))))
                return
            }
            actionSubject.onNext(WishlistDetailAction.ViewAction.ActionView(finalUrl))
        } else if (flapText?.isNotBlank() == true) {
            // Without a usable url, only a non-blank description opens a dialog. Otherwise nothing
            // happens.
            actionSubject.onNext(WishlistDetailAction.OpenDialog("", flapText))
        }
    }
}
