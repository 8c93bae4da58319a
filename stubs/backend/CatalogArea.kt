/*
 * Backend stand-in (test scope): the catalogs (leaflets) service (app/catalog5/CatalogApi.kt): the catalogs of a
 * store (GET bff/catalog/v0/?storeId=) and one catalog's pages, frames, categories and offers
 * (GET bff/catalog/v0/operations/{id}?storeId=), from data/catalogs.json and the catalogue's products. Answers are
 * the app's own DTOs (fr.tortevio.mobileapps.catalog.shared.v0) encoded with the Moshi of the app's converter
 * (app/bff/BffCatalogModule.kt); the kotlinx dates, which that Moshi only reads, are written in the form its
 * LocalDateTimeXAdapter reads. A catalog that the data does not hold, or that the store does not hand out, is NotFound.
 */
package backend

import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.json.Json as AppJson
import com.tortevio.core.json.adapter.date.LocalDateTimeXAdapter
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalog
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogCategory
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogContainer
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogInfo
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogOffer
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogPage
import fr.tortevio.mobileapps.catalog.shared.v0.AppPageFrame
import fr.tortevio.mobileapps.catalog.shared.v0.AppPageSize
import fr.tortevio.mobileapps.catalog.shared.v0.AppRelativeFrame
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/** A product on a leaflet's page, at the leaflet's price. */
@Serializable
class LeafletItem(val product: String, val price: Double)

/** A leaflet of data/catalogs.json. */
@Serializable
class Leaflet(val id: String, val title: String, val from: String, val to: String, val stores: List<String>? = null,
              val pages: List<List<LeafletItem>>)

@Serializable
private class CatalogsFile(val catalogs: List<Leaflet>)

class CatalogArea(private val backend: Backend) : Area {
    private val leaflets = Backend.json.decodeFromJsonElement(CatalogsFile.serializer(), backend.data.file("catalogs")).catalogs

    /** The leaflets that the store hands out (all of them without a store); NotFound for a store the data lacks. */
    private fun leaflets(storeId: String?): List<Leaflet> {
        storeId?.let { backend.area<JourneyArea>().store(it) }
        return leaflets.filter { storeId == null || it.stores == null || storeId in it.stores }
    }

    override val routes = listOf(
        route("GET", "bff/catalog/v0") { call ->
            val list = leaflets(call.query("storeId")).map {
                AppCatalog(it.id, it.title, "${it.from}T00:00:00", "${it.to}T23:59:59", backend.image(pageImage(it, 0)))
            }
            Reply.json(encode(AppCatalogContainer::class.java, AppCatalogContainer(list)))
        },
        route("GET", "bff/catalog/v0/operations/{id}") { call ->
            val leaflet = leaflets(call.query("storeId")).firstOrNull { it.id == call.param("id") }
                ?: throw NotFound("No catalog ${call.param("id")}")
            Reply.json(info(leaflet))
        },
    )

    /** The lowest price of the product in the leaflets that the store hands out, null when none holds it. */
    fun leafletPrice(storeId: String, productId: String): Double? =
        leaflets(storeId).flatMap { it.pages.flatten() }.filter { it.product == productId }.minOfOrNull { it.price }

    private fun pageImage(leaflet: Leaflet, page: Int) = "catalogs/${leaflet.id}-p${page + 1}.png"

    /** The pages with a frame per product (two columns), the products' categories and the leaflet's offers. */
    private fun info(leaflet: Leaflet): JsonObject {
        val products = leaflet.pages.flatten().map { backend.catalogue.product(it.product) to it.price }
        val categories = backend.catalogue.categories
        fun categoryNumber(id: String) = categories.indexOfFirst { it.id == id } + 1
        val pages = leaflet.pages.mapIndexed { index, items ->
            val rows = (items.size + 1) / 2
            AppCatalogPage(
                backgroundUrl = backend.image(pageImage(leaflet, index)),
                frames = items.mapIndexed { i, item ->
                    val x = (i % 2) * PAGE_WIDTH / 2
                    val y = (i / 2) * PAGE_HEIGHT / rows
                    val w = PAGE_WIDTH / 2
                    val h = PAGE_HEIGHT / rows
                    AppPageFrame(h, item.product, AppRelativeFrame(h.toDouble() / PAGE_HEIGHT, w.toDouble() / PAGE_WIDTH,
                        x.toDouble() / PAGE_WIDTH, y.toDouble() / PAGE_HEIGHT), w, x, y)
                },
                pageSize = AppPageSize(PAGE_HEIGHT.toDouble(), PAGE_WIDTH.toDouble()),
                thumbUrl = backend.image(pageImage(leaflet, index)),
            )
        }
        val offers = products.map { (p, price) ->
            AppCatalogOffer(
                id = p.id, title = p.name, dateStart = null, dateEnd = null, price = price,
                priceCrossed = p.price.takeIf { it > price }, description = p.description, originAndWarranty = null,
                ecoparticipation = null, unitPrice = Math.round(p.unitPrice * price / p.price * 100) / 100.0, unit = p.unit,
                moneyboxAmount = null, moneyboxPercent = null, cgv = null, categories = listOf(categoryNumber(p.category)),
                imageUrl = p.images.firstOrNull()?.let { backend.image(it) },
            )
        }
        val used = products.map { it.first.category }.distinct()
        val info = AppCatalogInfo(
            pages = pages, title = leaflet.title, dateStart = null, dateEnd = null,
            categories = used.map { id -> AppCatalogCategory(categoryNumber(id).toString(), backend.catalogue.category(id).name, categoryNumber(id)) },
            offers = offers,
        )
        val json = encode(AppCatalogInfo::class.java, info)
        return JsonObject(json + dates(leaflet) + ("offers" to kotlinx.serialization.json.JsonArray(
            json.getValue("offers").jsonArray.map { JsonObject(it.jsonObject + dates(leaflet)) })))
    }

    /** The leaflet's first and last day, as LocalDateTimeXAdapter reads them. */
    private fun dates(leaflet: Leaflet) =
        mapOf("dateStart" to JsonPrimitive("${leaflet.from}T00:00:00"), "dateEnd" to JsonPrimitive("${leaflet.to}T23:59:59"))

    private fun <T> encode(type: Class<T>, value: T): JsonObject =
        Backend.json.parseToJsonElement(moshi.adapter(type).toJson(value)).jsonObject

    companion object {
        const val PAGE_WIDTH = 600
        const val PAGE_HEIGHT = 800

        /** As BffCatalogModule.provideBffCatalogService builds it. */
        private val moshi by lazy { AppJson.dateMoshi.newBuilder().add(InstantDateTimeAdapter()).add(LocalDateTimeXAdapter()).build() }
    }
}
