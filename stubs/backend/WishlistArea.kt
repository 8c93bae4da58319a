/*
 * Backend stand-in (test scope): the signed-in customer's wishlists (bff/wishlists/v0, wishlist/api/WishlistApi.kt):
 * the lists (checked against a product when asked), one list with its products, create, rename, delete, add
 * products and remove one. The lists live in memory per account, start empty, and hold product ids of the
 * catalogue; every answer is computed from them and the catalogue. Every call needs the bearer token of a signed-in
 * session (AuthArea): 401 otherwise. Answers are the app's own DTOs written with the Moshi of the app's
 * converter for this API (app/wishlist/di/WishlistModule.kt).
 */
package backend

import com.squareup.moshi.Moshi
import com.tortevio.core.HttpUrlAdapter
import com.tortevio.core.ImageUrlAdapter
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.LocalDateTimeAdapter
import fr.tortevio.mobileapps.wishlist.shared.v0.AppMoshi
import fr.tortevio.mobileapps.wishlist.shared.v0.AppWishlist
import fr.tortevio.mobileapps.wishlist.shared.v0.AppWishlistContainer
import fr.tortevio.mobileapps.wishlist.shared.v0.AppWishlistDetail
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistAction
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistProduct
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistProductOffer
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistProductPackagingUnitPrice
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistProductPrice
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistSellingStructure
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistTracking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.Instant
import com.tortevio.core.json.Json as AppJson

class WishlistArea(private val backend: Backend) : Area {
    /** One list: its products are catalogue ids, the latest added first. */
    private class Wishlist(val id: String, var name: String, var modified: Instant) {
        val products = LinkedHashSet<String>()
    }

    private val auth get() = backend.area<AuthArea>()
    private val catalogue get() = backend.catalogue
    private val lists = HashMap<String, MutableList<Wishlist>>()
    private var lastId = 0

    private val moshi: Moshi by lazy {
        AppJson.dateMoshi.newBuilder().apply {
            AppMoshi.adapters.forEach { add(it) }
            add(ImageUrlAdapter("${backend.baseUrl}images/"))
            add(HttpUrlAdapter())
            add(LocalDateTimeAdapter())
            add(InstantDateTimeAdapter())
        }.build()
    }

    override val routes = listOf(
        route("GET", "bff/wishlists/v0") { call -> signedIn(call) { lists -> overview(lists, call.query("checkProductId")) } },
        route("POST", "bff/wishlists/v0") { call -> signedIn(call) { lists -> create(lists, name(call)) } },
        route("GET", "bff/wishlists/v0/{id}") { call -> signedIn(call) { lists -> detail(find(lists, call.param("id"))) } },
        route("PUT", "bff/wishlists/v0/{id}") { call ->
            signedIn(call) { lists -> find(lists, call.param("id")).also { it.name = name(call); it.modified = Instant.now() }; Reply.noContent() }
        },
        route("DELETE", "bff/wishlists/v0/{id}") { call ->
            signedIn(call) { lists -> lists.remove(find(lists, call.param("id"))); Reply.noContent() }
        },
        route("POST", "bff/wishlists/v0/{id}/items") { call -> signedIn(call) { lists -> add(find(lists, call.param("id")), call) } },
        route("DELETE", "bff/wishlists/v0/{id}/item/{productId}") { call ->
            signedIn(call) { lists ->
                val list = find(lists, call.param("id"))
                if (!list.products.remove(call.param("productId"))) throw NotFound("No product ${call.param("productId")} in ${list.id}")
                list.modified = Instant.now()
                Reply.noContent()
            }
        },
    )

    /** The lists of the account signed in with the request's token (401 without one). */
    private fun signedIn(call: Call, block: (MutableList<Wishlist>) -> Reply): Reply =
        auth.authorized(call) { account -> synchronized(this) { block(lists.getOrPut(account.id) { ArrayList() }) } }

    private fun find(lists: List<Wishlist>, id: String) = lists.firstOrNull { it.id == id } ?: throw NotFound("No wishlist $id")

    /** The body's name (WishlistCreateRequest / WishlistUpdateRequest), trimmed; a blank one is refused. */
    private fun name(call: Call): String =
        ((call.json["name"] as? JsonPrimitive)?.takeIf { it.isString }?.content?.trim()).takeUnless { it.isNullOrEmpty() }
            ?: throw BadRequest("A wishlist needs a name")

    private fun create(lists: MutableList<Wishlist>, name: String): Reply {
        lists += Wishlist("wl-${++lastId}", name, Instant.now())
        return Reply(201, ByteArray(0))
    }

    /** The body is a list of AddProductToWishlistRequest: each product must be in the catalogue. */
    private fun add(list: Wishlist, call: Call): Reply {
        val items = Backend.json.parseToJsonElement(call.body) as? JsonArray ?: throw BadRequest("A list of products is expected")
        val ids = items.map { ((it as? JsonObject)?.get("productId") as? JsonPrimitive)?.content ?: throw BadRequest("productId is missing") }
        ids.forEach { catalogue.product(it) }
        ids.forEach { list.products.remove(it); list.products.add(it) }
        list.modified = Instant.now()
        return Reply.noContent()
    }

    /** The lists, latest changed first; with a product to check, whether each list holds it. */
    private fun overview(lists: List<Wishlist>, checkProductId: String?): Reply {
        checkProductId?.let { catalogue.product(it) }
        val wishlists = lists.sortedByDescending { it.modified }.map { list ->
            AppWishlist(
                id = list.id, lastModifiedAt = list.modified.toString(), name = list.name,
                numberOfProducts = list.products.size,
                productImages = list.products.reversed().mapNotNull { catalogue.product(it).images.firstOrNull()?.let { backend.image(it) } }.take(4),
                alreadyInWishlist = checkProductId?.let { it in list.products },
            )
        }
        return write(AppWishlistContainer::class.java, AppWishlistContainer(wishlists))
    }

    private fun detail(list: Wishlist): Reply = write(
        AppWishlistDetail::class.java,
        AppWishlistDetail(list.id, list.modified.toString(), list.name, list.products.reversed().map { product(catalogue.product(it)) }),
    )

    /** A product as a list shows it: its cheapest offer in stock (else its cheapest), category as selling structure. */
    private fun product(p: Product): AppWishlistProduct {
        val offer = p.offers.sortedBy { it.price }.let { offers -> offers.firstOrNull { it.stock > 0 } ?: offers.firstOrNull() }
        val seller = offer?.let { catalogue.seller(it.seller) }
        val action = when {
            offer == null || offer.stock <= 0 -> AppWishlistAction.DISABLE
            p.offers.size > 1 -> AppWishlistAction.OPEN_OFFER_SELECTOR
            else -> AppWishlistAction.ADD_TO_CART
        }
        val category = catalogue.category(p.category)
        return AppWishlistProduct(
            id = p.id, isArticle = true, references = listOf(p.ean), name = p.name, description = p.description, brand = p.brand,
            origin = null, headerFlap = null, imageUrl = p.images.firstOrNull()?.let { backend.image(it) }, icons = emptyList(),
            rating = null, packagings = listOf(p.packaging), variantPackaging = p.variants.map { it.label }, isSubstitutable = false,
            promises = emptyList(),
            bestOffer = offer?.let {
                AppWishlistProductOffer(
                    id = it.seller, type = "DEFAULT", isAvailable = true, sellerId = it.seller, deliveryChannel = null,
                    hasStockAvailable = it.stock > 0,
                    packagingUnitPrice = AppWishlistProductPackagingUnitPrice(Math.round(p.unitPrice * it.price / p.price * 100) / 100.0, p.unit, CURRENCY),
                    marketPlaceName = seller?.takeIf { s -> s.marketplace }?.name,
                    price = AppWishlistProductPrice(price = it.price, currency = CURRENCY, from = p.offers.size > 1),
                    maxQuantityInCart = it.stock.coerceAtMost(MAX_IN_CART), isOnDemandManufacturing = false,
                )
            },
            sellingStructures = listOf(AppWishlistSellingStructure(ROOT_STRUCTURE, null), AppWishlistSellingStructure(category.id, category.name)),
            cartActionType = null, actionType = action, tracking = AppWishlistTracking(offerIds = p.offers.map { it.seller }),
            isNotSold = p.offers.isEmpty(), similaryProductIds = null,
        )
    }

    private fun <T> write(cls: Class<T>, value: T): Reply = Reply.text(moshi.adapter(cls).toJson(value))

    companion object {
        const val CURRENCY = "EUR"
        const val MAX_IN_CART = 99
        /** The generic top of the selling structures, which the app skips when it names a product's family. */
        const val ROOT_STRUCTURE = "B2CD_ROOT"
    }
}
