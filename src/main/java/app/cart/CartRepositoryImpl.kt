/*
 * Keeps cart state in a BehaviorSubject that starts as Invalid and is fed from three paths: the
 * init-time user-state subscription, getCart and refreshCart, and the success hook of postCart
 * used by addProducts. The synchronous getters all read currentCart(), so they reflect whatever
 * state was pushed last. A guest cart id is held in memory and in the key-value store. It is saved
 * after a post made while logged out, and cleared once a connected user's cart loads. Valid states
 * seen through getStateStream feed their ids to a separate subject, whose distinct view is
 * exposed.
 */
package app.cart

import android.util.Log

import app.auth2.AuthRepository
import app.cart.bff.BffCartService
import app.consent.onetrust.ConsentRepository
import app.error3.ErrorMapper
import app.storage2.KeyValueStore
import app.util.logTag
import app.util.observeOnIo
import app.util.observeOnMainMaybe

import com.tortevio.android.cart.model.AddProduct
import com.tortevio.android.cart.model.Cart
import com.tortevio.android.cart.model.CartBodyPost
import com.tortevio.android.cart.model.CartItem
import com.tortevio.android.journey.model.format
import com.tortevio.authentication.model.UserState

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import journey.JourneyRepository

import java.util.concurrent.TimeUnit

internal class CartRepositoryImpl(
    private val bffCartService: BffCartService,
    private val journeyRepository: JourneyRepository,
    private val authRepository: AuthRepository,
    private val consentRepository: ConsentRepository,
    private val sharedPreferences: KeyValueStore,
    private val factoryException: ErrorMapper = ErrorMapper()
) : CartRepository {

    /**
     * Collects the init-time user-state subscription and every refreshCart subscription.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starting as Invalid gives new subscribers and currentCart() a value before any load
     * finishes.
     */
    private val stateSubject: BehaviorSubject<CartState> = BehaviorSubject.createDefault(CartState.Invalid)

    /**
     * Has no initial value and receives ids only from Valid states passing through stateStream.
     */
    private val cartIdSubject = BehaviorSubject.create<String>()

    /**
     * doOnNext runs once per subscriber per emission, so with two subscribers the same id is
     * pushed twice, and with none no ids flow at all.
     */
    private val stateStream: Observable<CartState> = stateSubject.hide().doOnNext { cartState ->
        if (cartState is CartState.Valid) {
            cartState.cart.id?.let(cartIdSubject::onNext)
        }
    }

    /**
     * As a PublishSubject, it delivers values from setTotalPrice only to subscribers present at
     * that moment and replays none.
     */
    private val totalSubject = PublishSubject.create<Double>()

    private val totalStream = totalSubject.hide()

    /**
     * distinct() remembers every id it has passed, so the sequence A, B, A yields only A, B.
     */
    private val distinctCartIds = cartIdSubject.hide().distinct()

    /**
     * Guest cart id restored from storage at construction; it is null when nothing was saved.
     */
    private var cartId: String? = sharedPreferences.readString(CART_ID_KEY)

    private var paused = false

    init {
        // switchMapSingle cancels an in-flight load whenever the user state changes. Empty results
        // and failed loads both map to Invalid, so a load never ends the subscription with an
        // error.
        authRepository.observeUserState()
            .observeOnIo()
            .switchMapSingle { userState ->
                if (userState is UserState.Connected)
                    (cartId?.let(bffCartService::getCartById) ?: bffCartService.getCart(null))
                        .map(CartLoadMapper())
                        .defaultIfEmpty(CartState.Invalid)
                        .onErrorResumeNext(LoadErrorHandler())
                else if (cartId != null) {
                    // Guest path: the saved id is passed to getCart and kept, because
                    // ValidStateMapper does not touch it.
                    bffCartService.getCart(cartId)
                        .map(ValidStateMapper)
                        .defaultIfEmpty(CartState.Invalid)
                        .onErrorResumeNext(RefreshErrorHandler())
                } else Single.just(CartState.Invalid)
            }
            .subscribe(stateSubject::onNext)
            .addTo(disposables)
    }

    private fun postCart(cartBody: CartBodyPost): Single<Cart> {
        // On success, CartUpdateConsumer publishes the new cart before downstream sees it.
        // Failures are translated by ErrorMapper.
        return bffCartService.postCart(cartBody).doOnSuccess(CartUpdateConsumer()).onErrorResumeNext { Single.error(factoryException.mapError(it)) }
    }

    private fun logRefreshSuccess() {
        Log.d(logTag, "Refresh with success")
    }

    private fun saveCartId(value: String?) {
        // Updates memory and storage together, so the next construction restores the same id.
        cartId = value
        sharedPreferences.putString(CART_ID_KEY, value)
    }

    override fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    override fun getStateStream(): Observable<CartState> = stateStream

    /**
     * Returns null whenever the latest state is Invalid.
     */
    override fun currentCart(): Cart? = (stateSubject.value as? CartState.Valid)?.cart

    override fun getCart(): Maybe<Cart> {
        // Fetches only when there is a session or a saved guest id; otherwise it completes empty
        // without a request. An empty result leaves the state unchanged.
        return if (authRepository.getSessionId() != null || cartId != null) {
            bffCartService.getCart(cartId)
                .doOnSuccess { stateSubject.onNext(CartState.Valid(it)) }
                .onErrorResumeNext { Maybe.error<Cart>(factoryException.mapError(it)) }
        } else Maybe.empty()
    }

    override fun isPaused(): Boolean {
        return paused
    }

    override fun refreshCart() {
        // Fire-and-forget: the cart is discarded and only the outcome is logged.
        getCart()
            .observeOnMainMaybe()
            .ignoreElement()
            .subscribe(::logRefreshSuccess) { Log.e(logTag, "Refresh with error", it) }
            .addTo(disposables)
    }

    override fun addProducts(products: List<AddProduct>): Single<Cart> {
        // The body's cart id, active context and consent token are captured when this method is
        // called, not when the returned Single is subscribed.
        val groceryActiveContext = journeyRepository.getJourney()?.currentGroceryActiveContext?.format()
        val cartBody = CartBodyPost(
            id = currentCart()?.id,
            activeContext = groceryActiveContext,
            consentState = consentRepository.getConsentToken(),
            products = products
        )

        // defer builds a fresh request for each subscription, so resubscribing posts again, each
        // time after a 300 ms delay on the io scheduler.
        return Single.defer { postCart(cartBody) }
            .subscribeOn(Schedulers.io())
            .delaySubscription(POST_CART_MAX_TIES_PER_5_SECONDS_DURATION, TimeUnit.MILLISECONDS, Schedulers.io())
    }

    override fun addProduct(product: AddProduct): Single<Cart> {
        return addProducts(listOf(product))
    }

    override fun getProductQuantity(productId: String, offerId: String): Int {
        // Quantity lookups return 0 when no valid cart is held.
        return currentCart()?.getProductQuantity(productId, offerId) ?: 0
    }

    override fun getItemsByProduct(productId: String): List<CartItem>? {
        // Returns null rather than an empty list when no valid cart is held.
        return currentCart()?.getItems(productId)
    }

    override fun getSumOfQuantity(productId: String): Int {
        return currentCart()?.getSumOfQuantity(productId) ?: 0
    }

    override fun getCartItems(): List<CartItem> {
        return currentCart()?.items.orEmpty()
    }

    override fun distinctCartIds(): Observable<String> {
        return distinctCartIds
    }

    override fun setTotalPrice(totalPrice: Double) {
        totalSubject.onNext(totalPrice)
    }

    override fun hasCloseToExpiryItems(): Boolean {
        // False when there is no valid cart or no item has that desiredType.
        return currentCart()?.items?.any { item ->
            item.desiredType == "CLOSE_TO_EXPIRY_DATE"
        } ?: false
    }

    companion object {
        private const val CART_ID_KEY = "CARTID"
        /**
         * Delay in milliseconds applied before every post made by addProducts.
         */
        private const val POST_CART_MAX_TIES_PER_5_SECONDS_DURATION = 300L
    }

    /**
     * Applied only on the connected-user load, where it clears the stored guest id as soon as a
     * cart arrives.
     */
    private inner class CartLoadMapper : Function<Cart, CartState> {
        override fun apply(cart: Cart): CartState {
            saveCartId(null)
            return CartState.Valid(cart)
        }
    }

    private object ValidStateMapper : Function<Cart, CartState> {
        override fun apply(t: Cart): CartState = CartState.Valid(t)
    }

    private inner class CartUpdateConsumer : Consumer<Cart> {
        /**
         * Persists the returned id only for guests, and pushes the cart as the new state in either
         * case.
         */
        override fun accept(it: Cart) {
            if (!authRepository.isLoggedIn()) {
                saveCartId(it.id)
            }
            stateSubject.onNext(CartState.Valid(it))
        }
    }

    /**
     * Guest reload fallback: logs the error and emits Invalid instead of failing.
     */
    private inner class RefreshErrorHandler : Function<Throwable, SingleSource<out CartState>> {
        override fun apply(e: Throwable): SingleSource<out CartState> {
            Log.e(this@CartRepositoryImpl.logTag, "An error occured", e)
            return Single.just(CartState.Invalid)
        }
    }

    /**
     * Connected-user load fallback: it behaves the same way, logging the error and emitting
     * Invalid.
     */
    private inner class LoadErrorHandler : Function<Throwable, SingleSource<out CartState>> {
        override fun apply(t: Throwable): SingleSource<out CartState> {
            Log.e(this@CartRepositoryImpl.logTag, "An error occured", t)
            return Single.just(CartState.Invalid)
        }
    }
}
