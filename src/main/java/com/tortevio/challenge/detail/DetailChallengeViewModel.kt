/*
 * Backs a challenge detail screen. It loads the products of one product scope, turns them into
 * product states and in-store product entries, and reports screen state and one-shot navigation
 * events as two Rx streams. Handlers called by the screen look products up by id in the loaded
 * list, so most of them do nothing until a load has succeeded. Cart quantity changes become cart
 * requests: a newer change to the same product and offer disposes the request still pending. Each
 * interaction also sends an analytics event tagged with this page's type and subtype.
 */
package com.tortevio.challenge.detail

import javax.inject.Inject

import android.net.Uri
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.auth2.AuthRepository
import app.cart.CartException
import app.cart.CartRepository
import app.ecommerce.EcommerceTracker.EventBuilder
import app.ecommerce.EcommerceTracker.BundleFactory.productUiBundle
import app.offer.BffProductState
import app.offer.CartAction
import app.offer.ProductFlapState
import app.offer.ProductStateParam
import app.offer.UpdateQuantity
import app.permission.FailureKind
import app.util.logTag
import app.util.mergeWithAction
import app.util.observeOnMainSingle
import app.util.subscribeOnIoMaybe
import app.util.subscribeOnIoSingle
import app.beltalix.data.BeltalixRepository
import com.tortevio.android.cart.model.AddProduct
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.TextResource
import com.tortevio.core.route.dialog.DetailChallengeBottomSheetDialogArgs
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.defiwaaoh.DetailChallengeStrings
import com.tortevio.defiwaaoh.model.BeltalixInstoreProduct
import com.tortevio.defiwaaoh.model.toListBffProductState
import com.tortevio.defiwaaoh.model.toListBeltalixInstoreProduct
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.toProductUi
import errorview.RetryCardThree
import fr.tortevio.mobileapps.beltalix.shared.v0.WaoohProduct
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import journey.JourneyRepository
import pdf.PdfDownloader

class DetailChallengeViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
        private val journeyRepository: JourneyRepository,
        private val cartRepository: CartRepository,
        private val authRepository: AuthRepository,
        private val analyticsManager: AnalyticsManager,
        private val pdfRepository: PdfDownloader,
        private val beltalixRepository: BeltalixRepository
) : BaseViewModel() {

    /**
     * Both page values are passed into every analytics event built below, so changing them changes
     * how these events are grouped.
     */
    override val pageType: String = "LOYALTY"
    override val pageSubType: String = "MY_CHALLENGE"

    /**
     * A PublishSubject does not replay, so an action emitted before the screen subscribes is lost
     * rather than delivered late.
     */
    private val actionSubject: PublishSubject<DetailAction> = PublishSubject.create()

    /**
     * The product load is attached to this stream through mergeWithAction, so the screen has to
     * observe actions for the product lists to be fetched.
     */
    val actionState: Observable<DetailAction> = actionSubject.hide()
            .mergeWithAction<DetailAction> {
                loadEligibleProducts()
            }
    /**
     * Created empty, so subscribers receive nothing until the first state is pushed. After that,
     * each new subscriber gets the latest state.
     */
    private val viewStateSubject: BehaviorSubject<DetailState> = BehaviorSubject.create()

    val viewState: Observable<DetailState> = viewStateSubject.hide()

    /**
     * Building the ViewModel throws if the saved state has no value under "PARAMETER", so the
     * screen must always be opened with these arguments.
     */
    val args: DetailChallengeBottomSheetDialogArgs =
            savedStateHandle["PARAMETER"]
                    ?: throw IllegalArgumentException("Pass `DetailChallengeBottomSheetDialogArgs` with `PARAMETER` in arguments")

    /**
     * Holds in-flight cart requests. addToCart uses it to dispose an older request for the same
     * product and offer, and each request removes its own entry when it ends.
     */
    private val pendingCartRequests = mutableMapOf<AddProduct, Disposable>()

    /**
     * Active contexts and the connected flag are read once, when the ViewModel is built.
     * Quantities are read through the producer, which gives 0 when no uuid is passed.
     */
    private val journeyFilter = ProductStateParam(
            activeContexts = journeyRepository.getJourney()?.activeContexts,
            quantityProducer = { id, uuid -> uuid?.let { cartRepository.getProductQuantity(id, it) } ?: 0 },
            userIsConnected = authRepository.getCurrentUser() != null,
            displayNotSellLayout = false,
            hideDiscountFlap = false,
            showDeleteWishlistIcon = false
    )


    /**
     * Stays empty until a load succeeds. The lookups below return early whenever an id is not
     * found here.
     */
    var eligibleProducts = listOf<BffProductState>()
    var instoreProducts = listOf<BeltalixInstoreProduct>()

    /**
     * Pushes Loading, fetches the scope on the IO scheduler and keeps only WaoohProduct entries
     * before converting them. Both lists are assigned before DataLoaded is emitted, so an observer
     * reacting to that action already sees the new data.
     */
    private fun loadEligibleProducts() {
        viewStateSubject.onNext(DetailState.Loading)
        beltalixRepository.fetchProductScope(args.productScopeId)
                .subscribeOnIoSingle()
                .subscribe({
                    this.eligibleProducts = it.products
                            .filterIsInstance<WaoohProduct>()
                            .toListBffProductState(journeyFilter)
                    this.instoreProducts = it.eans.toListBeltalixInstoreProduct()
                    actionSubject.onNext(DetailAction.DataLoaded)
                    // After a successful load the screen always starts on the online list, even if
                    // the in-store list was showing before.
                    viewStateSubject.onNext(DetailState.ShowOnlineProductsList)
                }, {
                    // The retry card calls this same method, so a retry runs the whole sequence
                    // again, starting with Loading.
                    viewStateSubject.onNext(DetailState.LoadingProductError(
                                    RetryCardThree(retryAction = ::loadEligibleProducts)
                            )
                    )
                    Log.e(logTag, "Error during load eligible products ; ${it.message}")
                })
                .addTo(compositeDisposable)
    }

    fun onQuantityChanged(quantityState: UpdateQuantity) {
        addToCart(quantityState)
    }

    /**
     * Returns without tracking or navigating if the id is not in the loaded list. The product's
     * position in that list is sent as the analytics index.
     */
    fun onProductSelected(id: String, label: String) {
        val product = eligibleProducts.firstOrNull { it.id == id } ?: return
        val indexItem = eligibleProducts.indexOf(product)
        analyticsManager.trackEventFromBuilder(
                EventBuilder.AddToListEvent(
                        pageType = pageType,
                        pageSubType = pageSubType,
                        displayType = null,
                        productId = id,
                        pageListId = null,
                        dimensions = productUiBundle(
                                productUi = product.toProductUi(true),
                                productIndex = indexItem
                        )
                )
        )
        actionSubject.onNext(DetailAction.OpenAddToWishList(id, label))
    }

    fun onFlapClicked(flap: ProductFlapState, askStoragePermission: ((Boolean) -> Unit) -> Unit) {
        val url = flap.url
        val description = flap.description
        when {
            // The caller runs the permission request and invokes the callback with the result. The
            // download starts only when the callback reports true.
            url != null && url.contains("pdf", ignoreCase = true) -> askStoragePermission { isGranted ->
                when {
                    // The file is saved under the fixed name "flap.pdf". On success the downloaded
                    // file is handed to the screen to open.
                    isGranted -> pdfRepository.downloadFile(
                            url = url,
                            filename = "flap.pdf"
                    )
                            .subscribeOnIoMaybe()
                            .subscribe({ file ->
                                actionSubject.onNext(DetailAction.OpenExternal.OpenPdf(file))
                            }, {
                                // A failed download is shown through the same error state used for
                                // load failures, carrying a PDF download message.
                                viewStateSubject.onNext(
                                        DetailState.LoadingProductError(
                                                IconMessageState(
                                                        message = TextResource.NoArgs(
                                                                FailureKind.pdfDownloadError
                                                        )
                                                )
                                        )
                                )
                            }).addTo(compositeDisposable)
                    // A refused permission produces an error state with no download attempt.
                    isGranted.not() -> viewStateSubject.onNext(
                            DetailState.LoadingProductError(
                                    IconMessageState(
                                            message = TextResource.NoArgs(
                                                    FailureKind.storagePermissionDenied
                                            )
                                    )
                            )
                    )
                }
            }
            !url.isNullOrBlank() -> {
                // Any exception from parsing becomes null, so a bad link shows an invalid-link
                // error instead of crashing.
                val uri = url.runCatching { Uri.parse(this) }.getOrNull()
                if (uri == null) {
                    viewStateSubject.onNext(
                            DetailState.LoadingProductError(
                                    IconMessageState(
                                            message = TextResource.NoArgs(
                                                    CoreResourceIds.invalidLinkError
                                            )
                                    )
                            )
                    )
                    return
                }
                actionSubject.onNext(DetailAction.OpenExternal.OpenUrl(uri))
            }
            // Only the description is shown in the dialog. The URL is ignored here because this
            // branch runs only when the URL is null or blank.
            !description.isNullOrBlank() -> actionSubject.onNext(
                    DetailAction.OpenDialog(
                            title = "",
                            message = description
                    )
            )
        }
    }

    /**
     * Switches the view to the in-store list without fetching anything.
     */
    fun onDismissRequested() {
        viewStateSubject.onNext(DetailState.ShowInstoreProductsList)
    }

    /**
     * Switches back to the online list without reloading. A fresh fetch happens only through the
     * retry card.
     */
    fun onRetry() {
        viewStateSubject.onNext(DetailState.ShowOnlineProductsList)
    }

    /**
     * Uses the id from the passed state directly, with no check against the loaded list.
     */
    fun onProductTapped(state: BffProductState) {
        actionSubject.onNext(DetailAction.OpenPririVan(state.id))
    }

    /**
     * Navigates only when the id is present in the loaded list, and passes null as the second
     * argument.
     */
    fun onProductInfoTapped(state: BffProductState) {
        val product = eligibleProducts.firstOrNull {
            it.id == state.id
        } ?: return
        actionSubject.onNext(
                DetailAction.OpenPDP(product.id, null)
        )

    }


    /**
     * Emits nothing unless the flap is a discount state and the best offer has both a seller id
     * and a delivery channel.
     */
    fun onFlapLinkClicked(state: BffProductState) {
        val flap = state.areaFlapState as? OfferState.DiscountState ?: return
        val sellerId = state.bestOffer?.sellerId ?: return
        val deliveryChannel = state.bestOffer?.deliveryChannel ?: return

        actionSubject.onNext(
                DetailAction.OpenProductOffer(flap, sellerId, deliveryChannel)
        )
    }


    /**
     * Sends a show-price event and then always opens the store locator.
     */
    fun onProductDetailsViewed(state: BffProductState) {
        analyticsManager.trackEventFromBuilder(
                EventBuilder.ShowPriceEvent(
                        pageType = pageType,
                        pageSubType = pageSubType,
                        displayType = null,
                        productId = state.id
                )
        )

        actionSubject.onNext(DetailAction.OpenStoreLocator)
    }

    /**
     * Only sends analytics; the cart itself is changed by addToCart. CartAction values other than
     * add and remove are ignored, as are ids missing from the loaded list.
     */
    fun onCartActionTriggered(type: CartAction, state: BffProductState) {
        val product = eligibleProducts.firstOrNull {
            it.id == state.id
        } ?: return
        val indexItem = eligibleProducts.indexOf(product)
        when (type) {
            CartAction.ADD_TO_CART -> {
                analyticsManager.trackEventFromBuilder(
                        EventBuilder.AddToCartEvent(
                                pageType = pageType,
                                pageSubType = pageSubType,
                                displayType = displayType,
                                productId = product.id,
                                price = product.bestOffer?.price?.price?.amount.toString(),
                                cd27 = null,
                                dimensions = productUiBundle(
                                        productUi = product.toProductUi(true),
                                        productIndex = indexItem
                                )
                        )
                )
            }
            CartAction.REMOVE_TO_CART -> {
                analyticsManager.trackEventFromBuilder(
                        EventBuilder.RemoveFromCartEvent(
                                pageType = pageType,
                                pageSubType = pageSubType,
                                displayType = displayType,
                                productId = product.id,
                                price = product.bestOffer?.price?.price?.amount.toString(),
                                cd27 = null,
                                dimensions = productUiBundle(
                                        productUi = product.toProductUi(true),
                                        productIndex = indexItem
                                )
                        )
                )
            }
            else -> {}
        }
    }

    /**
     * Example: the quantity goes to 2, then to 3, before the first request ends. The request for 2
     * is disposed and dropped from the map, and only the request for 3 is kept and reports back. A
     * disposed request's callbacks never run, including its cell refresh.
     */
    fun addToCart(state: UpdateQuantity) {
        val addProduct = AddProduct(
                productId = state.productId,
                offerId = state.offerId,
                quantity = state.newQuantity
        )
        // A newer quantity update for the same product cancels the pending request
        pendingCartRequests.keys
                .filter { it.productId == addProduct.productId && it.offerId == addProduct.offerId }
                .forEach { pendingCartRequests.remove(it)?.dispose() }
        // The request runs on the IO scheduler, and its results arrive on the main thread.
        pendingCartRequests[addProduct] = cartRepository.addProduct(product = addProduct)
                .subscribeOnIoSingle()
                .observeOnMainSingle()
                .doOnEvent { _, _ ->
                    actionSubject.onNext(DetailAction.RefreshCell(state.adapterPosition))
                }
                .subscribe({
                    pendingCartRequests.remove(addProduct)
                }, {
                    // A product that cannot be purchased gets a dedicated snack bar type with its
                    // id and name. Any other failure shows a message formatted with the product
                    // label.
                    if (it is CartException.NoPurchasable) {
                        viewStateSubject.onNext(
                                DetailState.LoadingProductError(
                                        ErrorTypeState(
                                                type = SnackBarCustomType.NoPurchasable(
                                                        productId = state.productId,
                                                        productName = state.productLabel
                                                )

                                        )
                                )
                        )
                    } else {
                        viewStateSubject.onNext(
                                DetailState.LoadingProductError(
                                        IconMessageState(
                                                message = TextResource.Formatted(
                                                        DetailChallengeStrings.addToCartError,
                                                        state.productLabel
                                                )
                                        )
                                )
                        )
                    }
                    // Removing the entry on failure as well keeps the map holding only requests
                    // that are still running.
                    pendingCartRequests.remove(addProduct)
                }).addTo(compositeDisposable)
    }


}
