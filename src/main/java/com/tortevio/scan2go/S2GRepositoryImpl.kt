/*
 * Runs a self-scanning shopping session against remote account, trip and cart services.
 * startSession builds the session from the signed-in user and loyalty card, authenticates it,
 * adopts the state and session ID of any existing basket, and starts a trip when authorized. Cart
 * changes from addBarcode and removeProduct are queued on an action flow and applied one at a time
 * by a background collector, and results come back on the event flow from getEvents. Each
 * successful refresh stores the basket in currentCart and re-arms a debounced reload signal. The
 * session and cart sit in lateinit fields that every method shares, so startSession must assign
 * the session before any other call.
 */
package com.tortevio.scan2go

import app.account.api.StoreAccountApi
import android.util.Log
import app.auth2.AuthRepository
import app.cart2.CartApi
import com.tortevio.core.remoteconfig.data.QuickAccessScanToGo
import com.tortevio.authentication.model.User
import com.tortevio.core.json.Json
import com.tortevio.scan2go.account.model.AuthenticationResponse
import com.tortevio.scan2go.account.model.AuthenticationStatusType
import com.tortevio.scan2go.account.model.CGUStatusType
import com.tortevio.scan2go.cart.model.Basket
import com.tortevio.scan2go.cart.model.BasketState
import com.tortevio.scan2go.cart.model.Discount
import com.tortevio.scan2go.cart.model.EndBasketStatusType
import com.tortevio.scan2go.cart.model.Product
import com.tortevio.scan2go.cart.model.TransactionContent
import com.tortevio.scan2go.cart.model.TransactionContentStatusType
import com.tortevio.scan2go.model.S2GResponse
import com.tortevio.scan2go.model.S2GSession
import com.tortevio.scan2go.model.StatusTripType.AUTHENTICATION_AUTHORIZED
import com.tortevio.scan2go.model.StatusTripType.CGU_WAITING
import com.tortevio.scan2go.model.StatusTripType.NEED_AUTHENTICATION
import com.tortevio.scan2go.model.StatusTripType.PRE_CASHING
import com.tortevio.scan2go.model.StatusTripType.TRIP_CLOSED
import com.tortevio.scan2go.model.StatusTripType.TRIP_STARTED
import com.squareup.moshi.Types
import app.environment2.EnvironmentRepository
import app.errors2.AccountBlockedException
import app.errors2.UnknownErrorException
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.loyalty.LoyaltyService
import error.mapper.ThrowableMapper
import app.remoteconfig.RemoteConfig
import app.trip.api.TripApi
import app.util.logTag

class S2GRepositoryImpl(
    private val authRepository: AuthRepository,
    private val loyaltyRepository: LoyaltyService,
    private val s2gAccountService: StoreAccountApi,
    private val s2gTripS2GService: TripApi,
    private val s2gCartS2GService: CartApi,
    private val configManager: RemoteConfig,
    private val environmentManager: EnvironmentRepository
) : S2GRepository {

    /**
     * Set by startSession. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var currentSession: S2GSession

    // Last known cart
    lateinit var currentCart: Discount

    // Action flow
    private val cartActions = MutableSharedFlow<CartAction>(replay = 0, extraBufferCapacity = 100)

    // Event flow
    private val cartEvents = MutableSharedFlow<CartEvent>(replay = 0)

    // Timeout flow
    private val reloadSignal = MutableSharedFlow<Unit>(replay = 0)

    /**
     * Both collectors start in GlobalScope as soon as the object is built, before any session
     * exists. They only read currentSession when a signal or an action arrives.
     */
    init {
        //on signal, waiting for 3 secs. If no signal occurred, cart will refresh
        GlobalScope.launch {
            // Each successful refreshCart emits on this flow again, so while the session lives the
            // cart refreshes about every 3 seconds after the last signal. A new signal during a
            // reload cancels the running reload.
            reloadSignal.debounce(3000L).collectLatest {
                // refreshCart catches its own failures, so this collector keeps running. A failed
                // refresh emits no reload signal, so the periodic refresh stops until the next
                // successful refresh, such as one run after an add or a remove.
                refreshCart()
            }
        }

        //on addBarcode, the product is added to cart in the order
        // the actions were emitted
        GlobalScope.launch {
            // Every action is handled in order. A failed action is reported as an event and the
            // next actions are still handled. The 100-slot buffer lets emit return without waiting
            // for this collector.
            cartActions.collect {
                try {
                    when (it) {
                        is CartAction.Add -> _addProduct(it.barcode)
                        is CartAction.Remove -> _removeProduct(it.product)
                    }
                } catch (e: Exception) {
                    Log.e(this@S2GRepositoryImpl.logTag(), "En error occured", e)
                    // An Add failure passes an InvalidBarcodeException through unchanged. Any
                    // other Add failure becomes a BarcodeException. A Remove failure becomes a
                    // ProductException. The cause is kept only when it is an S2GResponseException,
                    // otherwise it is null.
                    cartEvents.emit(CartEvent.ErrorEvent(when (it) {
                        is CartAction.Add -> if (e is InvalidBarcodeException) e else BarcodeException(it.barcode, e as? S2GResponseException)
                        is CartAction.Remove -> ProductException(it.product, e as? S2GResponseException)
                    }))
                }
            }
        }
    }

    /**
     * Only an AUTHENTICATION_AUTHORIZED session starts a new trip, and the session is changed in
     * place. Any other status must already carry a session ID, for example one adopted from an
     * existing basket, or this throws.
     */
    private suspend fun startTripIfNeeded(session: S2GSession): S2GSession {
        if (session.statusTrip == AUTHENTICATION_AUTHORIZED) {
            val sessionS2g = try {
                s2gTripS2GService.startTrip(
                    session.storeParameter,
                    session.cardNumber)
            } catch (e: Throwable) {
                throw ThrowableMapper().mapThrowable(e)
            }
            if (sessionS2g.content != null) {
                session.sessionId = sessionS2g.content!!.sessionId
                session.statusTrip = TRIP_STARTED
            } else {
                // A trip response without content counts as a failure even though the call itself
                // succeeded.
                throw Exception()
            }
        } else if (session.sessionId.isEmpty()) {
            throw Exception("no session ID")
        }
        return session
    }

    /**
     * The account call is made for every status, but the status only changes when the session is
     * in NEED_AUTHENTICATION or CGU_WAITING. Every error, including AccountBlockedException,
     * passes through ThrowableMapper at the catch.
     */
    private suspend fun getAuthentication(session: S2GSession): S2GSession {
        try {
            val response = s2gAccountService.authentication(
                session.storeParameter,
                session.cardNumber,
                session.firstName,
                session.lastName,
                authRepository.getCurrentUser()?.rcwId)
            // Error responses may still carry an authentication status in their body
            val authenticationResponse = response.body()
                ?: response.errorBody()?.let {
                    // If the error body is empty or fromJson returns null, the chain falls through
                    // to UnknownErrorException.
                    Json.moshi.adapter(AuthenticationResponse::class.java).fromJson(it.source())
                }
                ?: throw UnknownErrorException()
            if (session.statusTrip == NEED_AUTHENTICATION ||
                session.statusTrip == CGU_WAITING
            ) {
                // CGU_WAIT maps to CGU_WAITING, which makes startSession stop early. AUTHORIZED
                // maps to AUTHENTICATION_AUTHORIZED, which startTripIfNeeded turns into a new
                // trip.
                when (authenticationResponse.status) {
                    AuthenticationStatusType.AUTHENTICATION_CGU_WAIT -> {
                        session.statusTrip = CGU_WAITING
                    }
                    AuthenticationStatusType.AUTHENTICATION_AUTHORIZED -> {
                        session.statusTrip = AUTHENTICATION_AUTHORIZED
                    }
                    AuthenticationStatusType.AUTHENTICATION_BLOCKED -> {
                        throw AccountBlockedException()
                    }
                    else -> {
                        throw UnknownErrorException()
                    }
                }
            }
            return session
        } catch (e: Throwable) {
            throw ThrowableMapper().mapThrowable(e)
        }
    }

    /**
     * currentCart is replaced only on success. After a failure the previous cart stays readable
     * through getCart and only an ErrorEvent is sent.
     */
    override suspend fun refreshCart() {
        runCatching { getBasket() }.fold(
            onSuccess = {
                currentCart = it
                cartEvents.emit(CartEvent.SuccessEvent(currentCart))
                reloadSignal.emit(Unit)
            },
            onFailure = {
                Log.e(this.logTag(), "En error occured", it)
                cartEvents.emit(CartEvent.ErrorEvent(it))
            }
        )

    }

    private suspend fun getBasket(): Discount {
        val session = requireSession("Can't getBasket, the session is not started")
        // Reads the basket of the current trip by its session ID. unwrap turns a response without
        // content into an S2GResponseException.
        val response = s2gCartS2GService.fetchBasket(session.storeParameter,
            session.cardNumber,
            session.sessionId)
        return response.unwrap("Can't get the current basket")
    }

    /**
     * Used by startSession to look for a basket that already exists. Any failure returns null, so
     * the session goes on as if there were no basket.
     */
    private suspend fun getBasket(storeId: String, numberCard: String): Basket? {
        return try {
            s2gCartS2GService.getBasket(storeId, numberCard).content
        } catch (e: Throwable) {
            null
        }
    }

    private fun requireSession(message: String): S2GSession {
        // Throws UninitializedPropertyAccessException when startSession has not yet assigned the
        // session.
        return currentSession
    }

    private fun <T : Any> S2GResponse<T>.unwrap(message: String): T {
        // Keeps the whole response inside the exception, so callers can read its status, as
        // _removeProduct does with ITEM_NOT_FOUND.
        return content ?: throw S2GResponseException(this, message)
    }

    private fun padRcwId(rcwid: String): String {
        var rcwId = rcwid
        // Left-pads with zeros to at least 10 characters, then adds the prefix. For example,
        // "12345" becomes "0000012345" and then "0990000012345". IDs of 10 or more characters are
        // not cut, so "12345678901" becomes "09912345678901".
        while (rcwId.length < 10) {
            rcwId = "0" + rcwId
        }
        return "099$rcwId"
    }

    private suspend fun getDiscount(): Discount {
        val session = requireSession("Can't getDiscount, the session is not started")
        val response =
            s2gCartS2GService.getDiscount(session.storeParameter,
                session.cardNumber,
                session.sessionId)
        // A missing body throws WrappedException before unwrap can check the content.
        return (response.body() ?: throw WrappedException())
            .unwrap("Can't get discount")
    }

    private suspend fun _addProduct(barcode: String) {
        val session = requireSession("Can't add Product, the session is not started")
        val response =
            s2gCartS2GService.addItem(session.storeParameter,
                session.cardNumber,
                barcode,
                session.sessionId)

        val productAdded = response.unwrap("Can't add product in cart").item
        productAdded?.let {
            // The added event is sent before the unknownItem check, so an unknown barcode still
            // yields a ProductAddedEvent followed by an error event.
            cartEvents.emit(CartEvent.ProductAddedEvent(productAdded))
        }
        if (productAdded != null && productAdded.unknownItem) {
            // The action collector passes this exception through as the ErrorEvent unchanged, and
            // the cart refresh below is skipped.
            throw InvalidBarcodeException(barcode, null)
        }
        // The action collector waits for this refresh, so the next queued action only runs once it
        // is done. A successful refresh also restarts the reload debounce.
        refreshCart()
    }


    private suspend fun _removeProduct(product: Product) {
        val start = System.currentTimeMillis()
        val session = requireSession("Can't add Product, the session is not started")

        // This call sits outside the try, so if it throws, no timing is logged and the action
        // collector reports a ProductException.
        val response = s2gCartS2GService.deleteItem(session.storeParameter,
            session.cardNumber,
            product.code,
            session.sessionId)
        try {
            response.unwrap("Can't remove product in cart")
            cartEvents.emit(CartEvent.ProductRemovedEvent(product))
            refreshCart()
        } catch (m: S2GResponseException) {
            // ITEM_NOT_FOUND counts as already removed. Every cart entry with that code is dropped
            // locally without a server refresh: codes A, B, A leave only B.
            if (m.status == "ITEM_NOT_FOUND") {
                // If no refresh has succeeded yet, currentCart is unset and reading it throws. The
                // action collector then reports that as a ProductException.
                val cart = currentCart
                currentCart = cart.copy(items = cart.items.filter {
                    it.item.code != product.code
                }.toMutableList())
                cartEvents.emit(CartEvent.SuccessEvent(currentCart))
            } else throw m
        } finally {
            Log.d("S2G",
                "Remove time ${System.currentTimeMillis() - start}ms")
        }

    }

    // Getters

    override fun getSession(): S2GSession {
        return currentSession
    }

    override fun getEvents(): SharedFlow<CartEvent> {
        return cartEvents
    }

    override suspend fun startSession(storeId: String,
        isAuchanMinute: Boolean): S2GSession {
        try {
            // The family name is required and the given name defaults to empty.
            val currentUser: User = authRepository.getCurrentUser() ?: throw Exception()
            val namePerson = currentUser.familyName ?: throw Exception()
            val firstName = currentUser.givenName ?: ""
            // With no loyalty card, the padded user ID is used. With a card, its number is used,
            // or the padded user ID when the card has no number. If both are missing, this throws.
            val cardNumber = when (val card = loyaltyRepository.getCurrentLoyaltyCard()) {
                null -> padRcwId(currentUser.rcwId ?: throw Exception())
                else -> card.cardNumber ?: currentUser.rcwId?.let { padRcwId(it) }
                ?: throw Exception()
            }
            // The session starts with an empty ID and NEED_AUTHENTICATION, so getAuthentication
            // sets its status. It is assigned before authentication, so currentSession exists even
            // when authentication fails.
            currentSession = S2GSession(storeId,
                "",
                namePerson,
                firstName,
                cardNumber,
                isAuchanMinute,
                NEED_AUTHENTICATION)

            currentSession = getAuthentication(currentSession)
            // Until the CGU is accepted, no basket is read and no trip is started. clearSession
            // continues from here.
            if (currentSession.statusTrip == CGU_WAITING) {
                return currentSession
            }

            // A failed lookup and a missing basket both leave the authenticated status as it is.
            val basket = getBasket(currentSession.storeParameter, currentSession.cardNumber)
            if (basket != null) {
                // Once a basket state is mapped, the status is no longer
                // AUTHENTICATION_AUTHORIZED. startTripIfNeeded then reuses the basket's session ID
                // instead of starting a trip, and it throws if the basket had none. States not
                // listed here keep the authorized status, so a new trip starts.
                when (basket.state) {
                    BasketState.STARTED -> {
                        currentSession.statusTrip = TRIP_STARTED
                    }
                    BasketState.PARTIALLY_AUDITING,
                    BasketState.WAITING_FOR_PAYMENT,
                    BasketState.WAITING_FOR_OPERATOR,
                    BasketState.PAYMENT_PENDING,
                    BasketState.AUDITING,
                    BasketState.PAID -> {
                        currentSession.statusTrip = TRIP_CLOSED
                    }
                    BasketState.PRE_CASHING -> {
                        currentSession.statusTrip = PRE_CASHING
                    }
                    else -> {
                    }
                }
                basket.sessionId?.let {
                    currentSession.sessionId = it
                }
            }
            return startTripIfNeeded(session = currentSession)
        } catch (e: Throwable) {
            throw ThrowableMapper().mapThrowable(e)
        }
    }

    // A middleware for adding a barcode to cart
    override fun addBarcode(barcode: String) {
        // Returns at once. The outcome arrives only as events, and emit may suspend inside the
        // coroutine while all 100 buffer slots are full.
        GlobalScope.launch {
            cartActions.emit(CartAction.Add(barcode))
        }
    }

    // A middleware for removing a barcode from cart
    override fun removeProduct(product: Product) {
        GlobalScope.launch {
            cartActions.emit(CartAction.Remove(product))
        }
    }

    override fun observeMessages(): Single<String> {
        val session = getSession()

        // When the flag is on, the URL comes from a local template filled in this order: store
        // parameter, session ID, card number. No network call is made.
        if (configManager.getBoolean(RemoteConfig.ConfigKey.S2G_REROUTE_TO_OLD_PAYMENT_METHOD,
                false)
        ) {
            return Single.just(String.format(environmentManager.getEnvironment().urls.s2gBaseCheckout,
                session.storeParameter, session.sessionId, session.cardNumber))
        } else {
            return s2gTripS2GService.getCheckoutUrlCart(session.storeParameter,
                session.cardNumber)
                .map {
                    // If the content or the callback URL is null, requireNotNull throws inside
                    // map, so the Single ends in an IllegalArgumentException error.
                    requireNotNull(it.content?.callBackUrl?.let { callBackUrl ->
                        environmentManager.getEnvironment().urls.baseWebsite + callBackUrl
                    }) { "callbackUrl must not be null" }
                }
        }
    }

    override suspend fun checkout() {
        val card = loyaltyRepository.getCurrentLoyaltyCard()
        // A null isObscured fails this check too, so only a card known not to be obscured, and
        // with a number, is accepted.
        if (card != null && card.isObscured == false) {
            val cardNumber = card.cardNumber ?: throw Exception("card is null or card is obscured")
            // When the card differs from the session's card, the basket is first attached to the
            // new card, and only then does the session take the new number. If the attach call
            // throws, the session keeps the old number.
            if (currentSession.cardNumber != cardNumber) {
                s2gCartS2GService.attachBasket(currentSession.storeParameter,
                    currentSession.cardNumber,
                    cardNumber,
                    currentSession.sessionId)
                currentSession.cardNumber = cardNumber
            }
        } else {
            throw Exception("card is null or card is obscured")
        }
    }

    override suspend fun getStoreId(): String {
        // Returns the raw text of the legalNotice response body for the current store.
        return s2gAccountService.legalNotice(currentSession.storeParameter).string()
    }

    override suspend fun getTransactionContent(): TransactionContent {
        return try {
            // When the response has no content, the result defaults to OK with
            // END_AUDIT_WITHOUT_SEND_VIRTUAL_POS instead of failing.
            s2gCartS2GService.getTransactionStatus(currentSession.storeParameter,
                currentSession.cardNumber).content ?: TransactionContent(
                TransactionContentStatusType.OK,
                null,
                EndBasketStatusType.END_AUDIT_WITHOUT_SEND_VIRTUAL_POS)
        } catch (e: Throwable) {
            throw ThrowableMapper().mapThrowable(e)
        }
    }

    override fun getCart(): Discount {
        return currentCart
    }

    /**
     * Ends the trip on the server. currentCart is not cleared, and a response without content
     * throws.
     */
    override suspend fun resetCart() {
        val session = getSession()
        val endTripResponse = try {
            s2gTripS2GService.endTrip(session.storeParameter,
                session.cardNumber,
                session.sessionId)
        } catch (e: Throwable) {
            throw ThrowableMapper().mapThrowable(e)
        }
        if (endTripResponse.content != null) {
            currentSession.statusTrip = TRIP_CLOSED
        } else {
            throw Exception()
        }
    }

    override suspend fun clearState() {
        val session = getSession()
        try {
            // The session's card number is passed for both card arguments. The status becomes
            // PRE_CASHING only when the call returns without throwing.
            s2gTripS2GService.preCashing(session.storeParameter,
                session.cardNumber,
                session.cardNumber,
                session.sessionId)
            currentSession.statusTrip = PRE_CASHING
        } catch (e: Throwable) {
            throw ThrowableMapper().mapThrowable(e)
        }
    }

    /**
     * Resumes the flow that startSession stopped at CGU_WAITING. Once the CGU is accepted,
     * authentication runs again and may move the status to AUTHENTICATION_AUTHORIZED.
     * startTripIfNeeded then changes currentSession in place, so its return value is not needed.
     */
    override suspend fun clearSession() {
        try {
            val cguResponse = s2gAccountService.acceptCGU(currentSession.storeParameter,
                currentSession.cardNumber)
            if (cguResponse.status == CGUStatusType.AUTHENTICATION_CGU_ACCEPTED) {
                //if the CGU is accepted
                currentSession = getAuthentication(currentSession)
                startTripIfNeeded(currentSession)
            } else {
                // Any CGU status other than accepted fails, and the mapper turns it into the
                // thrown error.
                throw Exception()
            }
        } catch (e: Throwable) {
            throw ThrowableMapper().mapThrowable(e)
        }
    }

    override fun findQuickAccessConfig(storeParameter: String): QuickAccessScanToGo? {
        return configManager.getList<QuickAccessScanToGo>(RemoteConfig.ConfigKey.QUICK_ACCESS_RAPIDAUCHAN,
            Types.newParameterizedType(List::class.java,
                QuickAccessScanToGo::class.java))?.firstOrNull {
            // The parameters are compared as integers, so "0042" matches 42. A non-numeric value
            // throws NumberFormatException. The first match is returned, or null when the list is
            // missing or nothing matches.
            storeParameter.toInt() == it.storeParameter.toInt()
        }
    }

    companion object
}
