/*
 * Backend stand-in (test scope): the product lists and the search. The product-list service (bff/plp/v1:
 * search by keywords, a category's products, a shop-in-shop's products, their filters, products by ids, and
 * the next-page URLs it hands out) and the search suggestions (search/v3/suggest). Every list is computed
 * from the catalogue: the words or the category give the products, the `filters` query narrows them (facets
 * category, brand, label and a price range, each counted on the results), `sorters` orders them, and a page
 * holds PAGE_SIZE products with the URL of the next one. Shop-in-shops come from data/plp.json; a seller is one
 * too, listing the products it offers.
 * Answers are the app's own DTOs written with the app's Moshi configuration (see PlpDtoWriter below).
 */
package backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tortevio.android.search.model.Parent
import com.tortevio.android.search.model.Search
import com.tortevio.android.search.model.SuggestCategory
import com.tortevio.android.search.model.SuggestKeyword
import com.tortevio.core.HttpUrlAdapter
import com.tortevio.core.ImageUrlAdapter
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.LocalDateTimeAdapter
import fr.tortevio.mobileapps.plp.shared.common.AppFilterHeader
import fr.tortevio.mobileapps.plp.shared.common.AppFilterRange
import fr.tortevio.mobileapps.plp.shared.common.AppFilterValue
import fr.tortevio.mobileapps.plp.shared.common.AppPagination
import fr.tortevio.mobileapps.plp.shared.common.AppPlpActiveFilter
import fr.tortevio.mobileapps.plp.shared.common.AppPlpCategory
import fr.tortevio.mobileapps.plp.shared.common.AppPlpFilter
import fr.tortevio.mobileapps.plp.shared.common.AppPlpFilterContainer
import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import fr.tortevio.mobileapps.plp.shared.common.AppSort
import fr.tortevio.mobileapps.plp.shared.common.AppUrl
import fr.tortevio.mobileapps.plp.shared.common.FilterType
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpProductOffer
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpProductPackagingUnitPrice
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpProductPrice
import fr.tortevio.mobileapps.plp.shared.v0.AppPlpAction
import fr.tortevio.mobileapps.plp.shared.v1.AppHeaderV1
import fr.tortevio.mobileapps.plp.shared.v1.AppPlpV1
import fr.tortevio.mobileapps.plp.shared.v1.items.AppPlpProductV1
import kotlinx.serialization.Serializable
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.math.ceil
import kotlin.math.floor
import com.tortevio.core.json.Json as AppJson

/** A shop-in-shop of data/plp.json: its products are listed by id or are those of a category. */
@Serializable
class ShopInShop(val id: String, val title: String, val products: List<String>? = null, val category: String? = null)

@Serializable
private class PlpDataFile(val shops: List<ShopInShop>)

class PlpArea(private val backend: Backend) : Area {
    private val catalogue get() = backend.catalogue
    val shops: List<ShopInShop> by lazy { Backend.json.decodeFromJsonElement(PlpDataFile.serializer(), backend.data.file("plp")).shops }
    private val writer by lazy { PlpDtoWriter("${backend.baseUrl}images/") }

    override val routes = listOf(
        route("GET", "bff/plp/v1/search") { call -> page(call, keywordScope(call)) },
        route("GET", "bff/plp/v1/search/filters") { call -> filters(call, keywordScope(call)) },
        route("GET", "bff/plp/v1/categories/{category}") { call -> page(call, listScope(call.param("category"))) },
        route("GET", "bff/plp/v1/categories/{category}/filters") { call -> filters(call, listScope(call.param("category"))) },
        route("GET", "bff/plp/v1/shopinshop/{id}") { call -> page(call, shopScope(call.param("id"))) },
        route("GET", "bff/plp/v1/products") { call -> productsByIds(call) },
        route("GET", "search/v3/suggest") { call -> suggest(call) },
    )

    // === What a list holds ===

    /** The products a list starts from, before filters, and how its header names it. */
    private sealed class Scope(val products: List<Product>) {
        class Keyword(val keyword: String, products: List<Product>) : Scope(products)
        class Category(val category: backend.Category, products: List<Product>) : Scope(products)
        class ShopList(val shop: ShopInShop, products: List<Product>) : Scope(products)
    }

    private fun keywordScope(call: Call): Scope {
        val keyword = call.query("keywords")?.trim().orEmpty()
        if (keyword.isEmpty()) throw BadRequest("keywords is required")
        return Scope.Keyword(keyword, catalogue.search(keyword))
    }

    private fun shopScope(id: String): Scope.ShopList {
        // A seller is a shop-in-shop too (the home page's links name sellers): it lists the products it offers.
        val shop = shops.firstOrNull { it.id == id }
            ?: catalogue.sellers.firstOrNull { it.id == id }?.let { s -> ShopInShop(s.id, s.name, catalogue.products.filter { p -> p.offers.any { it.seller == s.id } }.map { it.id }) }
            ?: throw NotFound("No category or shop-in-shop $id")
        val products = shop.products?.map { catalogue.product(it) } ?: shop.category?.let { catalogue.inCategory(it) }.orEmpty()
        return Scope.ShopList(shop, products)
    }

    /** A category, or a shop-in-shop (whose filters the app asks for under categories/{id}/filters). */
    private fun listScope(id: String): Scope =
        catalogue.categories.firstOrNull { it.id == id }?.let { Scope.Category(it, catalogue.inCategory(it.id)) } ?: shopScope(id)

    // === Filters: "brand:a OR brand:b AND category:c AND price:[1 TO 5]", as the app builds them ===

    private class Selection(query: String?) {
        val values = LinkedHashMap<String, MutableSet<String>>()
        var price: IntRange? = null

        init {
            query?.split(" AND ")?.flatMap { it.split(" OR ") }?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach { term ->
                val id = term.substringBefore(':')
                val value = term.substringAfter(':', "")
                if (value.startsWith("[")) {
                    val m = Regex("""\[\s*(-?\d+)\s+TO\s+(-?\d+)\s*]""").matchEntire(value) ?: throw BadRequest("Bad range '$term'")
                    if (id != PRICE) throw BadRequest("No range filter '$id'")
                    price = m.groupValues[1].toInt()..m.groupValues[2].toInt()
                } else {
                    if (value.isEmpty() || FACETS.none { it.id == id }) throw BadRequest("Bad filter '$term'")
                    values.getOrPut(id) { LinkedHashSet() } += value
                }
            }
        }
    }

    /** A facet: the values (id and label) a product has for it. */
    private class Facet(val id: String, val name: String, val type: FilterType, val values: (Catalogue, Product) -> List<Pair<String, String>>)

    private fun Facet.matches(product: Product, selected: Set<String>): Boolean =
        if (type == FilterType.CATEGORIES) selected.any { product.category in catalogue.subtree(it) }
        else values(catalogue, product).any { it.first in selected }

    /** The products that pass the selection, leaving out the facet [except] (whose own values stay open). */
    private fun narrow(products: List<Product>, selection: Selection, except: String? = null): List<Product> = products.filter { p ->
        FACETS.all { f -> f.id == except || selection.values[f.id].isNullOrEmpty() || f.matches(p, selection.values.getValue(f.id)) } &&
            (except == PRICE || selection.price?.let { offerPrice(p) >= it.first && offerPrice(p) <= it.last } ?: true)
    }

    /** The filters of a list: each facet's values counted on the products that the other facets let through. */
    private fun filtersOf(scope: Scope, selection: Selection): List<AppPlpFilter> {
        val filters = FACETS.mapNotNull { facet ->
            val open = narrow(scope.products, selection, except = facet.id)
            val selected = selection.values[facet.id].orEmpty()
            val values = if (facet.type == FilterType.CATEGORIES) categoryValues(null, open, selected)
            else {
                // A chosen value that the other facets leave empty stays, counted 0.
                val counts = open.flatMap { facet.values(catalogue, it) }.groupingBy { it }.eachCount()
                val chosen = scope.products.flatMap { facet.values(catalogue, it) }.distinct().filter { it.first in selected }
                (counts.keys + chosen).distinct().map { (id, label) ->
                    AppFilterValue(id, "$label (${counts[id to label] ?: 0})", id in selected, emptyList())
                }.sortedBy { Catalogue.fold(it.label) }
            }
            values.takeIf { it.isNotEmpty() }?.let { AppPlpFilter(facet.id, facet.name, facet.type, true, it, null, null, "OR", true) }
        }
        val prices = scope.products.map { offerPrice(it) }
        val range = if (prices.isEmpty()) null else {
            val min = floor(prices.min()).toInt()
            val max = ceil(prices.max()).toInt()
            val chosen = selection.price
            AppFilterRange(min, max, chosen?.first?.coerceIn(min, max) ?: min, chosen?.last?.coerceIn(min, max) ?: max)
        }
        return filters + listOfNotNull(range?.takeIf { it.min < it.max }?.let {
            AppPlpFilter(PRICE, "Prix", FilterType.RANGE, false, emptyList(), it, null, null, true)
        })
    }

    /** The category tree under [parent] that holds some of [products], each labelled with its count. */
    private fun categoryValues(parent: String?, products: List<Product>, selected: Set<String>): List<AppFilterValue> =
        catalogue.children(parent).mapNotNull { c ->
            val count = products.count { it.category in catalogue.subtree(c.id) }
            if (count == 0 && c.id !in selected) null
            else AppFilterValue(c.id, "${c.name} ($count)", c.id in selected, categoryValues(c.id, products, selected))
        }

    private fun activeFilters(filters: List<AppPlpFilter>): List<AppPlpActiveFilter> = filters.flatMap { f ->
        f.selectedValues.map { AppPlpActiveFilter(it.id, f.id, it.label.substringBeforeLast(" (")) } +
            listOfNotNull(f.range?.takeIf { it.isSelected }?.let { AppPlpActiveFilter(PRICE, f.id, it.getLabel()) })
    }

    private fun filters(call: Call, scope: Scope): Reply {
        val selection = Selection(call.query("filters"))
        val filters = filtersOf(scope, selection)
        return writer.write(AppPlpFilterContainer::class.java,
            AppPlpFilterContainer(filters, activeFilters(filters), narrow(scope.products, selection).size))
    }

    // === A page of a list ===

    private fun sorts(sortId: String?): List<AppSort> {
        if (sortId != null && SORTS.none { it.first == sortId }) throw BadRequest("Unknown sorter $sortId")
        return SORTS.map { (id, label) -> AppSort(id, label, id == (sortId ?: SORTS.first().first)) }
    }

    private fun sorted(products: List<Product>, sortId: String?): List<Product> = when (sortId) {
        "price-asc" -> products.sortedBy { offerPrice(it) }
        "price-desc" -> products.sortedByDescending { offerPrice(it) }
        "name-asc" -> products.sortedBy { Catalogue.fold(it.name) }
        else -> products
    }

    private fun page(call: Call, scope: Scope): Reply {
        val selection = Selection(call.query("filters"))
        val sortId = call.query("sorters")?.takeIf { it.isNotBlank() }
        val sorts = sorts(sortId)
        val results = sorted(narrow(scope.products, selection), sortId)
        val offset = call.query("offset")?.toIntOrNull()?.takeIf { it >= 0 } ?: 0
        val pageSize = System.getProperty("backend.plp.pageSize")?.toIntOrNull() ?: PAGE_SIZE
        val next = (offset + pageSize).takeIf { it < results.size }?.let {
            call.url.newBuilder().setQueryParameter("offset", it.toString()).build().toString()
        }
        val filters = filtersOf(scope, selection)
        val active = activeFilters(filters)
        val header = when (scope) {
            is Scope.Keyword -> AppHeaderV1.Keyword(
                total = results.size, filters = filters, activeFilters = active, shortcutFilter = null,
                // The categories of the results, to narrow the search to one of them.
                filterHeaders = results.map { it.category }.distinct().map { categoryHeader(catalogue.category(it)) },
                keyword = scope.keyword, suggestions = emptyList(), sorts = sorts, catalogType = null, shopName = null,
            )
            is Scope.Category -> AppHeaderV1.Category(
                total = results.size, filters = filters, activeFilters = active, shortcutFilter = null,
                filterHeaders = catalogue.children(scope.category.id).map { categoryHeader(it) },
                categoryId = scope.category.id, categoryName = scope.category.name, categoryLevel = level(scope.category),
                sorts = sorts, catalogType = null, shopName = null,
            )
            is Scope.ShopList -> AppHeaderV1.Category(
                total = results.size, filters = filters, activeFilters = active, shortcutFilter = null, filterHeaders = emptyList(),
                categoryId = scope.shop.id, categoryName = scope.shop.title, categoryLevel = 1,
                sorts = sorts, catalogType = null, isShop = true, shopName = scope.shop.title,
            )
        }
        // An empty list offers the top categories instead.
        val fallback = if (results.isEmpty()) catalogue.children(null).map {
            AppPlpCategory.Category(id = it.id, title = it.name, imageUrl = backend.image(it.image), categoryId = it.id, isHubPage = false)
        } else null
        return writer.write(AppPlpV1::class.java, AppPlpV1(
            data = results.drop(offset).take(pageSize).map { product(it) },
            headers = header,
            pagination = AppPagination(AppUrl(call.url.toString(), next), pageSize, offset, results.size),
            hasBeenRedirected = false,
            fallbackCategories = fallback,
        ))
    }

    private fun categoryHeader(c: Category) = AppFilterHeader.Category(id = c.id, name = c.name, shopContext = null, catalogType = null)

    private fun level(c: Category): Int = 1 + (c.parent?.let { level(catalogue.category(it)) } ?: 0)

    private fun productsByIds(call: Call): Reply {
        val ids = call.queries("ids").flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }
        val products = ids.mapNotNull { id -> catalogue.products.firstOrNull { it.id == id } }
        if (products.isEmpty()) throw NotFound("No product among $ids")
        return writer.write(AppPlpV1::class.java, AppPlpV1(data = products.map { product(it) }))
    }

    // === A product as the list shows it ===

    /** The offer the list shows: the cheapest one in stock, else the cheapest one. */
    private fun bestOffer(p: Product): Offer? = p.offers.sortedBy { it.price }.let { offers -> offers.firstOrNull { it.stock > 0 } ?: offers.firstOrNull() }

    private fun offerPrice(p: Product): Double = bestOffer(p)?.price ?: p.price

    private fun product(p: Product): AppPlpProductV1 {
        val offer = bestOffer(p)
        val seller = offer?.let { catalogue.seller(it.seller) }
        val action = when {
            offer == null || offer.stock <= 0 -> AppPlpAction.DISABLE
            p.offers.size > 1 -> AppPlpAction.OPEN_OFFER_SELECTOR
            else -> AppPlpAction.ADD_TO_CART
        }
        return AppPlpProductV1(
            id = p.id, references = listOf(p.ean), name = p.name, description = p.description, brand = p.brand,
            origin = p.labels.firstOrNull { it.startsWith("Origine") }?.removePrefix("Origine")?.trim(),
            headerFlap = null, imageUrl = p.images.firstOrNull()?.let { backend.image(it) }, icons = emptyList(), rating = null,
            packagings = listOf(p.packaging), variantPackaging = p.variants.map { it.label }, isSubstitutable = false,
            similaryProductIds = null, promises = emptyList(),
            bestOffer = offer?.let {
                AppPlpProductOffer(
                    // An offer is the product's at one seller, under the id that the product page gives it.
                    id = PdpArea.offerId(p.id, it.seller), type = "DEFAULT", isAvailable = true, sellerId = it.seller, deliveryChannel = null,
                    hasStockAvailable = it.stock > 0,
                    packagingUnitPrice = AppPlpProductPackagingUnitPrice(p.unitPrice * it.price / p.price, p.unit, CURRENCY),
                    marketPlaceName = seller?.takeIf { s -> s.marketplace }?.name,
                    price = AppPlpProductPrice(price = it.price, currency = CURRENCY, from = p.offers.size > 1),
                    maxQuantityInCart = it.stock.coerceAtMost(MAX_IN_CART), isOnDemandManufacturing = false,
                )
            },
            sellingStructures = emptyList(), actionType = action,
            tracking = AppPlpTracking.Default(offerIds = p.offers.map { PdpArea.offerId(p.id, it.seller) }),
        )
    }

    // === Suggestions while typing ===

    /**
     * What matches the typed text: keywords and product names that start (a word) with it, with how many
     * products each finds, then the categories it names or whose products it finds. Text without a letter or
     * digit (the app sends "-" for its "popular" list) gives the keywords that find the most products and
     * the categories that hold the most.
     */
    private fun suggest(call: Call): Reply {
        val text = call.query("keywords")?.trim().orEmpty()
        val typed = Catalogue.fold(text)
        val popular = typed.none { it.isLetterOrDigit() }
        val types = call.query("types")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        val within = call.query("category")?.takeIf { it.isNotBlank() }?.let { catalogue.subtree(catalogue.category(it).id) }
        val products = catalogue.products.filter { within == null || it.category in within }
        fun startsAWord(candidate: String) = popular || Catalogue.fold(candidate).let { it.startsWith(typed) || it.contains(" $typed") }

        val items = ArrayList<com.tortevio.android.search.model.BaseSearchItem>()
        if ("SUGGESTED_KEYWORD" in types) {
            products.flatMap { p -> p.keywords + (if (popular) emptyList() else listOf(p.name.lowercase())) }
                .filter(::startsAWord).distinctBy { Catalogue.fold(it) }
                .map { it to catalogue.search(it).count { p -> p in products } }.filter { it.second > 0 }
                .sortedWith(compareByDescending<Pair<String, Int>> { it.second }.thenBy { Catalogue.fold(it.first) })
                .take(MAX_SUGGESTIONS)
                .forEach { (value, count) -> items += SuggestKeyword(count, value).apply { type = "SUGGESTED_KEYWORD" } }
        }
        if ("CATEGORY" in types) {
            val found = products.filter { p -> (p.keywords + p.name).any(::startsAWord) }
                .groupingBy { it.category }.eachCount().entries.sortedByDescending { it.value }.map { it.key }
            val named = if (popular) emptyList() else catalogue.categories.filter { startsAWord(it.name) }.map { it.id }
            (named + found).distinct().take(MAX_SUGGESTIONS / 2)
                .map { catalogue.category(it) }
                .forEach { c -> items += SuggestCategory(c.id, c.name, parents(c)).apply { type = "CATEGORY" } }
        }
        return writer.write(Search::class.java, Search(category = null, context = null, items = items, querySuggestions = null, keywords = text))
    }

    private fun parents(c: Category): List<Parent>? =
        c.parent?.let { catalogue.category(it) }?.let { listOf(Parent(it.id, it.name, parents(it))) }

    companion object {
        /** Products a page holds (-Dbackend.plp.pageSize=N for another size). */
        const val PAGE_SIZE = 6
        const val PRICE = "price"
        const val CURRENCY = "EUR"
        const val MAX_IN_CART = 99
        const val MAX_SUGGESTIONS = 6

        private val FACETS = listOf(
            Facet("category", "Catégories", FilterType.CATEGORIES) { c, p -> listOf(p.category to c.category(p.category).name) },
            Facet("brand", "Marques", FilterType.BRAND) { _, p -> listOf(slug(p.brand) to p.brand) },
            Facet("label", "Labels", FilterType.DEFAULT) { _, p -> p.labels.map { slug(it) to it } },
        )

        private val SORTS = listOf(
            "relevance" to "Pertinence", "price-asc" to "Prix croissant", "price-desc" to "Prix décroissant", "name-asc" to "Nom de A à Z",
        )

        private fun slug(text: String) = Catalogue.fold(text).replace(Regex("[^a-z0-9]+"), "-").trim('-')
    }
}

/**
 * Writes the app's DTOs as the app's Moshi reads them: the Moshi of the app's converter (the shared date
 * Moshi, with the image, URL and date adapters that the DI module adds), except for one thing. The app reads a
 * sealed or open type (an item, a header, a tracking...) by the "type" label of its PolymorphicJsonAdapterFactory,
 * and each subclass also has its own `type` property holding that label; writing through those factories would
 * put "type" in twice, which the app's reflective adapter refuses ("Multiple values"). So here such a type is
 * written as its actual class, whose own `type` property is the label the app reads.
 */
private class PlpDtoWriter(baseImage: String) {
    private val moshi: Moshi = AppJson.dateMoshi.newBuilder()
        .add(PlpActualClassFactory)
        .add(ImageUrlAdapter(baseImage))
        .add(HttpUrlAdapter())
        .add(LocalDateTimeAdapter())
        .add(InstantDateTimeAdapter())
        .build()

    fun <T> write(cls: Class<T>, value: T): Reply = Reply.text(moshi.adapter(cls).toJson(value))
}

/** A non-final Kotlin class of the app is written as the class of the value at hand. */
private object PlpActualClassFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val raw = Types.getRawType(type)
        if (annotations.isNotEmpty() || raw.isInterface || raw.isEnum || raw.isPrimitive || raw.isArray) return null
        if (Modifier.isFinal(raw.modifiers) || !raw.isAnnotationPresent(Metadata::class.java)) return null
        if (raw.name.startsWith("kotlin.") || raw.name.startsWith("java.")) return null
        val own by lazy { moshi.nextAdapter<Any>(this, type, annotations) }
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any = throw UnsupportedOperationException("The stand-in only writes ${raw.name}")
            override fun toJson(writer: JsonWriter, value: Any?) {
                @Suppress("UNCHECKED_CAST")
                when {
                    value == null -> writer.nullValue()
                    value.javaClass == raw -> own.toJson(writer, value)
                    else -> (moshi.adapter(value.javaClass) as JsonAdapter<Any>).toJson(writer, value)
                }
            }
        }
    }
}
