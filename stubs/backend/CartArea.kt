/*
 * Backend stand-in (test scope): the online cart of app/cart/bff/BffCartService.kt. Carts live in memory by id;
 * a signed-in customer has one current cart. Lines are set from the products posted (product, offer, wanted
 * quantity; 0 removes the line) and priced from the catalogue's offers. Answers are the app's own Cart DTO
 * (com.tortevio.android.cart.model) encoded with the Moshi that CartModule gives the service's converter.
 */
package backend

import com.tortevio.android.cart.model.AddProduct
import com.tortevio.android.cart.model.Cart
import com.tortevio.android.cart.model.CartBodyPost
import com.tortevio.android.cart.model.CartItem
import com.tortevio.core.data.Amount
import com.tortevio.core.json.Json
import com.tortevio.core.repositories.cart.data.Context
import com.tortevio.core.repositories.cart.data.Offering
import com.tortevio.core.repositories.cart.data.Prices
import com.tortevio.core.repositories.journey.data.ActiveContextType
import java.time.Instant
import java.util.concurrent.atomic.AtomicInteger
import com.tortevio.android.cart.model.Prices as CartPrices
import com.tortevio.core.repositories.cart.data.Seller as CartSeller

/**
 * `GET bff/carts/v0/{cartId}` and `GET bff/carts/v0?cartId=` give that cart (404 when unknown: the app's
 * ErrorMapper reads it as NoCart). `GET bff/carts/v0` without an id gives the signed-in customer's current cart
 * (an empty one the first time); without a valid bearer token it is 401 (the app's client sends the user's
 * token, and its authenticator refreshes it on a 401).
 *
 * `POST bff/carts/v0` (CartBodyPost) updates the cart of `id`; with a null `id`, the signed-in customer's current
 * cart, or a new visitor's cart when the request carries no bearer token (the app keeps a visitor's cart id and
 * reads that cart back by id). It answers the whole cart. Each posted line sets the wanted quantity of a product
 * from an offer, 0 removing it. The offer is the product's at a seller, named as the product page gives it,
 * "<productId>-<sellerId>" (PdpArea.offerId), or as the product list gives it, the seller's id. An unknown
 * product or offer is 404; a product whose offer has no stock, added with a quantity above 0, is 412, which the
 * app's ErrorMapper reads as NoPurchasable; a negative quantity is 400. Nothing changes unless every line is
 * good. A line holds at most the offer's stock (actualQuantity) while keeping the wanted quantity
 * (desiredQuantity); prices are in cents, the line's total for the quantity held.
 */
class CartArea(private val backend: Backend) : Area {
    private class Line(val id: String, val productId: String, val offerId: String, val createdAt: String) {
        var quantity = 0
        var version = 0
        var modifiedAt = createdAt
    }

    private class StoredCart(val id: String) {
        /** The lines by "<productId>/<offerId>", in the order they were added. */
        val lines = LinkedHashMap<String, Line>()
    }

    private val carts = HashMap<String, StoredCart>()
    private val currentOfAccount = HashMap<String, String>()
    private var lastId = 0

    private val auth: AuthArea get() = backend.area<AuthArea>()

    override val routes = listOf(
        route("GET", "bff/carts/v0/{cartId}") { call -> synchronized(this) { reply(cart(call.param("cartId"))) } },
        route("GET", "bff/carts/v0") { call ->
            val id = call.query("cartId")?.takeIf { it.isNotBlank() }
            if (id != null) synchronized(this) { reply(cart(id)) }
            else auth.authorized(call) { account -> synchronized(this) { reply(currentCart(account.id)) } }
        },
        route("POST", "bff/carts/v0") { call ->
            val body = runCatching { moshi.adapter(CartBodyPost::class.java).fromJson(call.body) }.getOrNull()
                ?: throw BadRequest("A cart post needs id, activeContext, consentState and products")
            val account = if (body.id == null) auth.accountOf(call) else null
            synchronized(this) {
                val cart = body.id?.let(::cart)
                refusal(body.products) ?: post(cart ?: account?.let { currentCart(it.id) } ?: newCart(), body.products)
            }
        },
    )

    private fun cart(id: String): StoredCart = carts[id] ?: throw NotFound("No cart $id")

    /** The account whose current cart that is (none for a visitor's cart). */
    fun accountOf(cartId: String): String? = synchronized(this) { currentOfAccount.entries.firstOrNull { it.value == cartId }?.key }

    /** The products that cart holds (404 when unknown). */
    fun productIds(cartId: String): Set<String> = synchronized(this) { cart(cartId).lines.values.mapTo(HashSet()) { it.productId } }

    private fun currentCart(accountId: String): StoredCart =
        currentOfAccount[accountId]?.let { carts[it] } ?: newCart().also { currentOfAccount[accountId] = it.id }

    /** Cart ids are unique in the JVM: an earlier test's app, still running there, keeps its cart's coupon stream open on the next test's stand-in. */
    private fun newCart(): StoredCart = StoredCart("cart-${cartNumbers.incrementAndGet()}").also { carts[it.id] = it }

    /** The error for the first posted line that can't be had, if any (404 and 400 are thrown). */
    private fun refusal(products: List<AddProduct>): Reply? = products.firstNotNullOfOrNull { p ->
        val offer = offer(p.productId, p.offerId)
        if (p.quantity < 0) throw BadRequest("Negative quantity ${p.quantity} for product ${p.productId}")
        if (p.quantity > 0 && offer.stock == 0) Reply.error(412, "Product ${p.productId} is not available from offer ${p.offerId}") else null
    }

    private fun post(cart: StoredCart, products: List<AddProduct>): Reply {
        val now = Instant.now().toString()
        for (p in products) {
            val key = "${p.productId}/${p.offerId}"
            if (p.quantity == 0) { cart.lines.remove(key); continue }
            val line = cart.lines.getOrPut(key) { Line("${cart.id}-${++lastId}", p.productId, p.offerId, now) }
            if (line.quantity != p.quantity) {
                line.quantity = p.quantity
                line.version++
                line.modifiedAt = now
            }
        }
        return reply(cart)
    }

    /** The offer of a product with that id; 404 for an unknown product or offer. */
    private fun offer(productId: String, offerId: String): Offer {
        val product = backend.catalogue.product(productId)
        return product.offers.firstOrNull { offerId == PdpArea.offerId(product.id, it.seller) || offerId == it.seller }
            ?: throw NotFound("No offer $offerId for product $productId")
    }

    private fun reply(cart: StoredCart): Reply {
        val items = cart.lines.values.map { item(it) }
        val total = items.sumOf { it.offering!!.prices.totalPrice.amount!! }
        val dto = Cart(discountFailsoftMode = false, id = cart.id, items = items, prices = CartPrices(amount(total)))
        return Reply.text(moshi.adapter(Cart::class.java).toJson(dto))
    }

    private fun item(line: Line): CartItem {
        val offer = offer(line.productId, line.offerId)
        val seller = backend.catalogue.seller(offer.seller)
        val held = minOf(line.quantity, offer.stock)
        val unit = cents(offer.price)
        val zero = amount(0)
        val prices = Prices(discount = zero, oldPrice = amount(unit), price = amount(unit), totalCoupon = zero,
            totalDiscount = zero, totalLoyalty = zero, totalPrice = amount(unit * held))
        val context = Context(
            deliveryChannel = if (seller.marketplace) "SHIPPING" else "PICK_UP",
            seller = CartSeller(external = seller.marketplace, id = seller.id, name = seller.name,
                type = if (seller.marketplace) ActiveContextType.ONLINE else ActiveContextType.GROCERY),
        )
        return CartItem(
            createdAt = line.createdAt, desiredQuantity = line.quantity, desiredType = null, id = line.id,
            lastModifiedAt = line.modifiedAt, offerId = line.offerId,
            offering = Offering(actualQuantity = held, context = context, maxQuantity = offer.stock, prices = prices),
            productId = line.productId, version = line.version,
        )
    }

    private fun cents(price: Double): Int = Math.round(price * 100).toInt()
    private fun amount(cents: Int) = Amount(cents, PdpArea.CURRENCY)

    companion object {
        /** As CartModule.provideBffCartService gives the converter. */
        private val moshi get() = Json.moshi
        private val cartNumbers = AtomicInteger()
    }
}
