/*
 * Backend stand-in (test scope): the signed-in customer's favourite products (bff/favorites/v0,
 * favorites2/FavoritesApi.kt): the products the account bought most, computed from its orders and in-store receipts
 * (data/account.json through AccountArea) and the catalogue; each product carries its category as selling
 * structure, by which the app groups them. Needs the bearer token of a signed-in session (AuthArea): 401 otherwise.
 * Answers are the app's own DTOs written with the Moshi of the app's converter for this API
 * (favorites/FavoritesModule.kt).
 */
package backend

import com.squareup.moshi.Moshi
import com.tortevio.core.HttpUrlAdapter
import com.tortevio.core.ImageUrlAdapter
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.LocalDateTimeAdapter
import fr.tortevio.mobileapps.favorites.shared.v0.AppFavoriteContainer
import fr.tortevio.mobileapps.favorites.shared.v0.AppMoshi
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteAction
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteProduct
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteProductOffer
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteProductPackagingUnitPrice
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteProductPrice
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteSellingStructure
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteTracking
import com.tortevio.core.json.Json as AppJson

class FavoritesArea(private val backend: Backend) : Area {
    private val auth get() = backend.area<AuthArea>()
    private val catalogue get() = backend.catalogue

    private val moshi: Moshi by lazy {
        AppJson.moshi.newBuilder().apply {
            AppMoshi.adapters.forEach { add(it) }
            add(ImageUrlAdapter("${backend.baseUrl}images/"))
            add(HttpUrlAdapter())
            add(LocalDateTimeAdapter())
            add(InstantDateTimeAdapter())
        }.build()
    }

    override val routes = listOf(
        route("GET", "bff/favorites/v0") { call -> auth.authorized(call) { account -> favorites(account) } },
    )

    /** The products of the account's order and receipt lines that the catalogue holds, most bought first. */
    private fun favorites(account: Account): Reply {
        val lines = account.orders.flatMap { order -> order.subOrders.flatMap { it.lines } } + account.receipts.flatMap { it.lines }
        val bought = lines.groupBy { it.product }.mapValues { (_, l) -> l.sumOf { it.quantity } }
        val products = bought.entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
            .mapNotNull { (id, _) -> catalogue.products.firstOrNull { it.id == id } }
        return Reply.text(moshi.adapter(AppFavoriteContainer::class.java).toJson(AppFavoriteContainer(products.map(::product))))
    }

    /** A product as the list shows it: its cheapest offer in stock (else its cheapest), category as selling structure. */
    private fun product(p: Product): AppFavoriteProduct {
        val offer = p.offers.sortedBy { it.price }.let { offers -> offers.firstOrNull { it.stock > 0 } ?: offers.firstOrNull() }
        val seller = offer?.let { catalogue.seller(it.seller) }
        val action = when {
            offer == null || offer.stock <= 0 -> AppFavoriteAction.DISABLE
            p.offers.size > 1 -> AppFavoriteAction.OPEN_OFFER_SELECTOR
            else -> AppFavoriteAction.ADD_TO_CART
        }
        val category = catalogue.category(p.category)
        return AppFavoriteProduct(
            id = p.id, references = listOf(p.ean), name = p.name, description = p.description, brand = p.brand, origin = null,
            headerFlap = null, imageUrl = p.images.firstOrNull()?.let { backend.image(it) }, icons = emptyList(), rating = null,
            packagings = listOf(p.packaging), isSubstitutable = false, promises = emptyList(),
            bestOffer = offer?.let {
                AppFavoriteProductOffer(
                    id = it.seller, type = "DEFAULT", isAvailable = true, sellerId = it.seller, deliveryChannel = null,
                    hasStockAvailable = it.stock > 0,
                    packagingUnitPrice = AppFavoriteProductPackagingUnitPrice(Math.round(p.unitPrice * it.price / p.price * 100) / 100.0, p.unit, CURRENCY),
                    marketPlaceName = seller?.takeIf { s -> s.marketplace }?.name,
                    price = AppFavoriteProductPrice(price = it.price, currency = CURRENCY, from = p.offers.size > 1),
                    maxQuantityInCart = it.stock.coerceAtMost(MAX_IN_CART), isOnDemandManufacturing = false,
                )
            },
            sellingStructures = listOf(AppFavoriteSellingStructure(ROOT_STRUCTURE, null), AppFavoriteSellingStructure(category.id, category.name)),
            cartActionType = null, actionType = action, isNotSold = p.offers.isEmpty(),
            tracking = AppFavoriteTracking(offerIds = p.offers.map { it.seller }),
        )
    }

    companion object {
        const val CURRENCY = "EUR"
        const val MAX_IN_CART = 99
        /** The generic top of the selling structures, which the app skips when it names a product's family. */
        const val ROOT_STRUCTURE = "B2CD_ROOT"
    }
}
