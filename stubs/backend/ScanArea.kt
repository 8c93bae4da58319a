/*
 * Backend stand-in (test scope): the in-store scanning services. Scan price (scan/api/ProductPluApi.kt,
 * GET repositories/plu/v1/?site=&ean=&eanKey=): the store's price of the product of that EAN. Scan & go
 * (app/account/api/StoreAccountApi.kt, app/trip/api/TripApi.kt, app/cart2/CartApi.kt, the store's scan & go number
 * of data/scan.json in the "store" header): the shopper's account (authentication, terms, legal notice), the trip
 * (start, pre-cashing, payment, end) and its cart (add and remove a scanned EAN, the basket with the discounts of the store's leaflets). Trips are
 * kept in memory by store and card; the store's till cashes a pre-cashed basket tillSeconds later, and the app then ends the trip. Answers are the app's own DTOs encoded with the Moshi of the Retrofit that reads
 * them (rdo/di/RdoModule.kt: dateMoshi; ApplicationComponents.baseUrlApi: moshi). The rules of a trip are in
 * data/scan.json; an unknown store or EAN is NotFound.
 */
package backend

import com.squareup.moshi.Types
import com.tortevio.core.json.Json as AppJson
import com.tortevio.scan2go.account.model.AuthenticationResponse
import com.tortevio.scan2go.account.model.AuthenticationStatusType
import com.tortevio.scan2go.account.model.CGUResponse
import com.tortevio.scan2go.account.model.CGUStatusType
import com.tortevio.scan2go.cart.model.Basket
import com.tortevio.scan2go.cart.model.BasketState
import com.tortevio.scan2go.cart.model.Discount
import com.tortevio.scan2go.cart.model.EndBasketItem
import com.tortevio.scan2go.cart.model.EndBasketStatusType
import com.tortevio.scan2go.cart.model.Scan2GoProductItem
import com.tortevio.scan2go.cart.model.TransactionContent
import com.tortevio.scan2go.cart.model.TransactionContentStatusType
import com.tortevio.scan2go.model.Configuration
import com.tortevio.scan2go.model.PaymentStart
import com.tortevio.scan2go.model.S2GResponse
import com.tortevio.scan2go.trip.model.Recap
import com.tortevio.scan2go.trip.model.Session
import com.tortevio.scan_price_repository.model.ScanProductDTO
import kotlinx.serialization.Serializable
import java.lang.reflect.Type
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import com.tortevio.scan2go.account.model.Content as AccountContent
import com.tortevio.scan2go.cart.model.Content as CartContent
import com.tortevio.scan2go.cart.model.Product as CartProduct

@Serializable
private class ScanRules(val maxQuantityOfBasket: Int, val currencySymbol: String, val locale: String,
                        val endOfTripPrefix: String, val preCashing: Boolean, val tillSeconds: Int, val pointsPerEuro: Int,
                        val storeNumbers: Map<String, String>)

class ScanArea(private val backend: Backend) : Area {
    private val rules = Backend.json.decodeFromJsonElement(ScanRules.serializer(), backend.data.file("scan"))

    /** A trip of a card in a store: its scanned products (EAN -> quantity, in scan order) and its state. */
    private class Trip(val sessionId: String, var card: String, val firstName: String, val lastName: String) {
        val lines = LinkedHashMap<String, Int>()
        var unknown = 0
        var state = BasketState.STARTED
        var tillAt = 0L   // when the store's till has taken the payment of the pre-cashed basket
    }

    private val accepted = HashSet<String>()                   // cards that accepted the terms
    private val names = HashMap<String, Pair<String, String>>()  // card -> first and last name
    private val trips = HashMap<Pair<String, String>, Trip>()   // (store, card) -> the card's last trip
    private var sessions = 0

    /** The store of the scan & go number in the "store" header; NotFound for a number that no store has. */
    private fun store(call: Call): StoreEntry {
        val number = call.header("store") ?: throw BadRequest("store header is required")
        return backend.area<JourneyArea>().store(rules.storeNumbers[number] ?: throw NotFound("No scan & go store $number"))
    }
    private fun value(call: Call, name: String) = call.form[name] ?: call.query(name) ?: throw BadRequest("$name is required")

    /** The card's trip in that store with that session id. */
    private fun trip(call: Call): Trip {
        val key = store(call).id to value(call, "loyaltyCardNumber")
        return trips[key]?.takeIf { it.sessionId == value(call, "sessionId") } ?: throw NotFound("No trip ${call.query("sessionId") ?: call.form["sessionId"]}")
    }

    override val routes = listOf(
        // Scan price: the product of the EAN (its digits and its key) at the store's price.
        route("GET", "repositories/plu/v1") { call ->
            val store = backend.area<JourneyArea>().store(call.query("site") ?: throw BadRequest("site is required"))
            val ean = (call.query("ean") ?: "") + (call.query("eanKey") ?: "")
            val product = backend.catalogue.productByEan(ean) ?: throw NotFound("No product of EAN $ean in ${store.id}")
            val dto = ScanProductDTO(ScanProductDTO.Data(storePrice(product).toFloat(), product.name.uppercase(Locale.FRANCE)),
                ScanProductDTO.Metadata(LocalDateTime.now().truncatedTo(ChronoUnit.DAYS).withHour(6)))
            json(pluMoshi, Types.newParameterizedType(List::class.java, ScanProductDTO::class.java), listOf(dto))
        },

        // Scan & go: the account.
        route("POST", "account/quickstore/v1/authentication") { call ->
            store(call)
            val card = value(call, "loyaltyCardNumber")
            val first = call.query("firstName").orEmpty()
            val last = call.query("lastName").orEmpty()
            names[card] = first to last
            val status = when {
                last.isBlank() -> AuthenticationStatusType.AUTHENTICATION_NEED_NAME
                card !in accepted -> AuthenticationStatusType.AUTHENTICATION_CGU_WAIT
                else -> AuthenticationStatusType.AUTHENTICATION_AUTHORIZED
            }
            val response = AuthenticationResponse(AccountContent(configuration(), first, last), status)
            json(s2gMoshi, AuthenticationResponse::class.java, response, if (status == AuthenticationStatusType.AUTHENTICATION_NEED_NAME) 400 else 200)
        },
        route("POST", "account/quickstore/v1/acceptCGU") { call ->
            store(call)
            accepted += value(call, "loyaltyCardNumber")
            json(s2gMoshi, CGUResponse::class.java, CGUResponse(CGUStatusType.AUTHENTICATION_CGU_ACCEPTED))
        },
        route("POST", "account/quickstore/v1/legalNotice") { call ->
            val store = store(call)
            Reply.text("${store.name}, ${store.address}, ${store.postcode} ${store.town}. Tél. ${store.phone}", contentType = "text/plain; charset=utf-8")
        },

        // The trip.
        route("POST", "trip/quickmart/v1/startTrip") { call ->
            val store = store(call)
            val card = value(call, "loyaltyCardNumber")
            if (card !in accepted) throw BadRequest("The terms are not accepted for $card")
            val (first, last) = names[card] ?: ("" to "")
            val trip = trips[store.id to card]?.takeIf { it.state == BasketState.STARTED }
                ?: Trip("S2G-${store.id}-${++sessions}", card, first, last).also { trips[store.id to card] = it }
            val session = Session(first, last, rules.maxQuantityOfBasket, false, 0, recoveryBarcode(trip), trip.sessionId, 0, configuration())
            response(Session::class.java, session)
        },
        route("POST", "trip/quickmart/v1/preCashing") { call ->
            val trip = trip(call)
            if (!rules.preCashing) throw BadRequest("No pre-cashing in this store")
            trip.state = BasketState.PRE_CASHING
            trip.tillAt = System.currentTimeMillis() + rules.tillSeconds * 1000L
            response(java.lang.Boolean::class.java, true as java.lang.Boolean)
        },
        route("POST", "trip/quickmart/v1/paymentStart") { call ->
            val store = store(call)
            val trip = trips[store.id to value(call, "loyaltyCardNumber")] ?: throw NotFound("No trip")
            trip.state = BasketState.WAITING_FOR_PAYMENT
            response(PaymentStart::class.java, PaymentStart("/scan2go/payment/${trip.sessionId}"))
        },
        route("POST", "trip/quickmart/v1/endTrip") { call ->
            val store = store(call)
            val trip = trip(call)
            val cart = cart(store, trip)
            if (trip.state != BasketState.PAID) throw BadRequest("The basket of ${trip.sessionId} is not paid")
            trip.state = BasketState.COMPLETED
            val recap = Recap(
                basketPaid = true, canRescanEndOfTrip = false, coupons = emptyList(), endTripTrigger = "APP",
                firstName = trip.firstName, lastName = trip.lastName, notScannedItems = false, notifyScanmedia = false,
                partialAuditMinimumItemsToCheck = 0, preCashed = true, prohibitedItemsNumber = 0,
                recoveryBarcode = recoveryBarcode(trip), removedItemsNumber = 0, totalCost = money(cart.cost),
                totalCostWithDiscount = money(cart.cost - cart.discount), totalDiscount = money(cart.discount),
                totalPoints = cart.points, totalQuantity = cart.quantity, unknownItemNumber = trip.unknown,
            )
            response(Recap::class.java, recap)
        },

        // The cart.
        route("POST", "carts/quickstore/v1/addItem") { call ->
            val store = store(call)
            val trip = trip(call)
            val barcode = value(call, "barcode")
            val product = backend.catalogue.productByEan(barcode)
            if (product == null) trip.unknown++
            else {
                if (lineCount(trip) >= rules.maxQuantityOfBasket) throw BadRequest("The basket is full")
                trip.lines[barcode] = (trip.lines[barcode] ?: 0) + 1
            }
            response(CartContent::class.java, content(store, trip, barcode, product?.let { line(store, it, trip.lines.getValue(barcode)) } ?: unknownItem(barcode)))
        },
        route("POST", "carts/quickstore/v1/deleteItem") { call ->
            val store = store(call)
            val trip = trip(call)
            val barcode = value(call, "barcode")
            val quantity = trip.lines[barcode] ?: throw NotFound("ITEM_NOT_FOUND $barcode")
            if (quantity > 1) trip.lines[barcode] = quantity - 1 else trip.lines.remove(barcode)
            val product = backend.catalogue.productByEan(barcode)!!
            response(CartContent::class.java, content(store, trip, barcode, line(store, product, trip.lines[barcode] ?: 0)))
        },
        route("GET", "carts/quickstore/v1/basket") { call -> response(Discount::class.java, discount(store(call), trip(call))) },
        route("POST", "carts/quickstore/v1/store/getDiscount") { call -> response(Discount::class.java, discount(store(call), trip(call))) },
        route("GET", "carts/quickstore/v1/getBasket") { call ->
            val store = store(call)
            val trip = trips[store.id to value(call, "loyaltyCardNumber")] ?: throw NotFound("No basket")
            val cart = cart(store, trip)
            val basket = Basket(
                auditRequest = "NONE",
                endBasketItemDtos = cart.lines.map { EndBasketItem(it.product.name, money(it.price), it.quantity, money(it.price * it.quantity)) },
                notScannedItems = false, paymentValidated = trip.state == BasketState.PAID, sessionId = trip.sessionId,
                state = trip.state, totalCostWithDiscount = money(cart.cost - cart.discount),
                totalNumberUnknownItems = trip.unknown, totalQuantity = cart.quantity,
            )
            response(Basket::class.java, basket)
        },
        route("GET", "carts/quickstore/v1/transactionStatus") { call ->
            val store = store(call)
            val trip = trips[store.id to value(call, "loyaltyCardNumber")] ?: throw NotFound("No trip")
            // The store's till takes the payment of a pre-cashed basket once the shopper has shown the code there.
            if (trip.state == BasketState.PRE_CASHING && System.currentTimeMillis() >= trip.tillAt) trip.state = BasketState.PAID
            val status = when (trip.state) {
                BasketState.PAID -> TransactionContentStatusType.PAID
                BasketState.COMPLETED -> TransactionContentStatusType.COMPLETED
                BasketState.PRE_CASHING -> TransactionContentStatusType.PRE_CASHING
                BasketState.WAITING_FOR_PAYMENT -> TransactionContentStatusType.WAITING_FOR_PAYMENT
                else -> TransactionContentStatusType.STARTED
            }
            // A paid basket whose trip is not ended yet has no end-of-basket status: the app then ends the trip.
            val endBasket = EndBasketStatusType.END_AUDIT_WITHOUT_SEND_VIRTUAL_POS.takeIf { trip.state != BasketState.PAID }
            response(TransactionContent::class.java, TransactionContent(status, null, endBasket))
        },
        route("POST", "carts/quickstore/v1/attachBasketToAnotherShopper") { call ->
            val store = store(call)
            val trip = trip(call)
            val card = value(call, "newLoyaltyCardNumber")
            trips.remove(store.id to trip.card)
            trip.card = card
            trips[store.id to card] = trip
            response(CartContent::class.java, content(store, trip, "", null))
        },
    )

    /** The store's price of a product: the store seller's offer, else the catalogue price. */
    private fun storePrice(product: Product): Double =
        product.offers.firstOrNull { it.seller == storeSeller }?.price ?: product.price

    private val storeSeller: String? by lazy {
        (backend.data.file("stores") as kotlinx.serialization.json.JsonObject)["seller"]?.let { (it as kotlinx.serialization.json.JsonPrimitive).content }
    }

    /** The discount per unit in that store: the store price less the price of a leaflet that the store hands out. */
    private fun unitDiscount(store: StoreEntry, product: Product): Double {
        val leaflet = backend.area<CatalogArea>().leafletPrice(store.id, product.id) ?: return 0.0
        return (storePrice(product) - leaflet).coerceAtLeast(0.0)
    }

    private class Line(val product: Product, val quantity: Int, val price: Double, val discount: Double)
    private class Cart(val lines: List<Line>) {
        val cost = lines.sumOf { it.price * it.quantity }
        val discount = lines.sumOf { it.discount * it.quantity }
        val quantity = lines.sumOf { it.quantity }
        var points = 0
    }

    private fun cart(store: StoreEntry, trip: Trip) = Cart(trip.lines.map { (ean, quantity) ->
        val product = backend.catalogue.productByEan(ean)!!
        Line(product, quantity, storePrice(product), unitDiscount(store, product))
    }).also { it.points = ((it.cost - it.discount) * rules.pointsPerEuro).toInt() }

    private fun lineCount(trip: Trip) = trip.lines.values.sum()

    /** A cart line as the app's product. */
    private fun line(store: StoreEntry, product: Product, quantity: Int): CartProduct {
        val price = storePrice(product)
        val discount = unitDiscount(store, product)
        val cents = { v: Double -> Math.round(v * 100).toInt() }
        return CartProduct(
            availableInfo = true, catalogue = discount > 0, code = product.ean, description = product.description,
            discount = if (discount > 0) money(discount * quantity) else null, discountFound = discount > 0, displayChip = discount > 0,
            futureDiscount = null, futureDiscountFound = false, label = product.name, neededQty = 1,
            pointOrFutureDiscountFound = false, points = ((price - discount) * quantity * rules.pointsPerEuro).toInt(),
            possibleDiscountFound = discount > 0, possiblePoints = 0, price = money(price), priceAsLong = cents(price),
            quantity = quantity, totalPrice = money(price * quantity), totalPriceAsLong = cents(price * quantity),
            totalPriceWithDiscount = money((price - discount) * quantity), totalPriceWithOutDepositPrice = money(price * quantity),
            underDepartment = backend.catalogue.category(product.category).name, unknownItem = false, weighted = false,
        )
    }

    private fun unknownItem(barcode: String) = CartProduct(
        availableInfo = false, catalogue = false, code = barcode, discountFound = false, displayChip = false,
        futureDiscountFound = false, neededQty = 1, pointOrFutureDiscountFound = false, points = 0, possibleDiscountFound = false,
        possiblePoints = 0, priceAsLong = 0, quantity = 0, totalPriceAsLong = 0, unknownItem = true, weighted = false,
    )

    private fun content(store: StoreEntry, trip: Trip, barcode: String, item: CartProduct?): CartContent {
        val cart = cart(store, trip)
        return CartContent(
            barcode = barcode, code = item?.code, discounted = (item?.discountFound ?: false), item = item, itemCoupon = false,
            itemDistinctNumber = trip.lines.size, itemLineCode = barcode, numberOfUsedCoupon = 0,
            priceOfItemDto = item?.priceAsLong ?: 0, scannedBarcode = barcode, totalCost = money(cart.cost),
            totalCostWithDiscount = money(cart.cost - cart.discount), totalDiscount = money(cart.discount),
            totalFutureDiscount = money(0.0), totalPoints = cart.points, totalQuantity = cart.quantity,
            unknownItemDistinctNumber = trip.unknown, useCoupon = false,
        )
    }

    private fun discount(store: StoreEntry, trip: Trip): Discount {
        val cart = cart(store, trip)
        return Discount(cart.points, money(0.0), money(cart.discount), money(cart.cost - cart.discount), cart.discount > 0,
            cart.lines.map { Scan2GoProductItem(line(store, it.product, it.quantity)) })
    }

    private fun recoveryBarcode(trip: Trip) = rules.endOfTripPrefix + trip.sessionId.substringAfterLast('-').padStart(10, '0')

    private fun configuration() = Configuration(
        amountLabelPattern = "#,##0.00 ${rules.currencySymbol}", checkoutMode = "APP", currencySymbol = rules.currencySymbol,
        customerFeedbackActive = false, defaultStoreLocale = rules.locale, demandToCheckIfAllItemsWereScannedActive = false,
        discountDisplayInEndTrip = true, displayCouponGuide = false, displayPromotionCatalogue = true, endOfTripLength = 13,
        endOfTripPrefix = rules.endOfTripPrefix, exitGateEnabled = false, externalDiscountFeatureActive = false,
        futurePosSessionFeatureActive = false, futurePosSessionTime = 0, inAppPaymentActive = true,
        kioskEndOfTripPrefix = rules.endOfTripPrefix, lateFuturePosSessionTime = 0, managerBarcode = "",
        maxAuthorizedDistanceToStartTrip = 0, maxAuthorizedDistanceToStartTripActive = false, maxFeedbackMessageSize = 0,
        maxQuantityOfBasket = rules.maxQuantityOfBasket, phoneRegistrationEnabled = false, phoneRegistrationNextEventWait = 0,
        phoneRegistrationPinExpiry = 0, phoneRegistrationPrefix = "", preCashingFeatureActive = rules.preCashing,
        scanmediaFeatureActive = false, scanmediaOutsideShoppingTripActive = false, shopperEndOfTripPrefix = rules.endOfTripPrefix,
        shoppingEndTripFromTerminalGuiActive = false, shoppingListsFeatureActive = false, shoppingSmartphoneLoyaltyEnabled = true,
        shoppingUpdateQuantityAuthorized = true, smartphonePosPaymentInactive = false, trackingActive = false,
    )

    /** An amount as the app shows and parses it: "12,34 €". */
    private fun money(value: Double) = String.format(Locale.FRANCE, "%.2f %s", value, rules.currencySymbol)

    private fun <T> response(type: Type, content: T, status: String = "OK"): Reply =
        json(s2gMoshi, Types.newParameterizedType(S2GResponse::class.java, type), S2GResponse(content, status))

    private fun <T> json(moshi: com.squareup.moshi.Moshi, type: Type, value: T, status: Int = 200): Reply =
        Reply.text(moshi.adapter<T>(type).toJson(value)).let { if (status == 200) it else Reply(status, it.body) }

    companion object {
        /** As RdoModule.createApiService builds it. */
        private val pluMoshi by lazy { AppJson.dateMoshi.newBuilder().build() }
        /** As ApplicationComponents.baseUrlApi builds it for the Scan&Go services. */
        private val s2gMoshi by lazy { AppJson.moshi }
    }
}
