/*
 * Backend stand-in (test scope): the deep-link service (app/deeplink/DeeplinkApi.kt, GET bff/deeplink/v0?uri=...).
 * It matches the uri against the link forms of data/deeplinks.json and answers the app's own result DTO
 * (fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResultContainer: from = the uri, to = the result of the form's
 * type with the values the form's placeholders took), encoded with the Moshi of the app's converter
 * (network/NetworkModule.provideDeeplinkService).
 *
 * A link of the app's scheme that no form takes, or whose product or category the catalogue does not have, resolves
 * as INVALID. A web link (http/https) that no form takes answers 404: the web view then loads it as a page, and the
 * launch screen reads the failure as invalid too.
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.json.Json
import fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult
import fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResultContainer
import fr.tortevio.mobileapps.deeplink.v0.AppMoshi
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.URLDecoder

class DeeplinkArea(private val backend: Backend) : Area {

    /** A link taken apart: scheme, host, path segments and query values. */
    private class Link(val scheme: String, val host: String, val segments: List<String>, val query: Map<String, String>) {
        companion object {
            fun parse(text: String): Link? {
                val scheme = text.substringBefore("://", "").lowercase().ifEmpty { return null }
                val rest = text.substringAfter("://").substringBefore('#')
                val hostPath = rest.substringBefore('?')
                val query = rest.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
                    .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
                return Link(scheme, hostPath.substringBefore('/').lowercase(),
                    hostPath.substringAfter('/', "").split('/').filter { it.isNotEmpty() }.map(::decode), query)
            }

            private fun decode(s: String) = runCatching { URLDecoder.decode(s, "UTF-8") }.getOrDefault(s)
        }
    }

    /** A link form: its pattern, the type of result it resolves to and, for a page of the stand-in, its url's path. */
    private class Form(val pattern: Link, val type: String, val page: String?) {
        private val web get() = pattern.scheme == "https"

        /** The placeholders' values when the link has this form, else null. */
        fun match(link: Link): Map<String, String>? {
            if (if (web) link.scheme !in setOf("http", "https") else link.scheme != pattern.scheme) return null
            if (pattern.host != "*" && pattern.host != link.host) return null
            if (pattern.segments.size != link.segments.size) return null
            val values = HashMap<String, String>()
            for ((p, s) in pattern.segments.zip(link.segments)) {
                if (p.startsWith("{")) values[p.trim('{', '}')] = s else if (p != s) return null
            }
            for ((key, p) in pattern.query) {
                val value = link.query[key]
                when {
                    p.endsWith("?}") -> value?.let { values[p.trim('{', '}', '?')] = it }
                    value == null -> return null
                    p.startsWith("{") -> values[p.trim('{', '}')] = value
                    p != value -> return null
                }
            }
            page?.let { p -> values["url"] = values.entries.fold(p) { u, (k, v) -> u.replace("{$k}", v) } }
            return values
        }
    }

    private val forms: List<Form> by lazy { backend.data.file("deeplinks").jsonObject.getValue("forms").jsonArray.map {
        val form = it.jsonObject
        Form(Link.parse(form.getValue("uri").jsonPrimitive.content)!!, form.getValue("type").jsonPrimitive.content,
            form["page"]?.jsonPrimitive?.content?.let { backend.baseUrl + it })
    } }

    override val routes = listOf(
        route("GET", "bff/deeplink/v0") { call ->
            val uri = call.query("uri") ?: throw BadRequest("uri is required")
            val link = Link.parse(uri)
            val result = link?.let { l -> forms.firstNotNullOfOrNull { f -> f.match(l)?.let { f to it } } }
                ?.let { (form, values) -> result(form.type, values) }
            if (result == null && link != null && link.scheme in setOf("http", "https")) throw NotFound("No deep link for $uri")
            encode(AppDeeplinkResultContainer(uri, result ?: AppDeeplinkResult.Invalid()))
        },
    )

    /** The result of a type with the values its form took; null when a product or category is not known. */
    private fun result(type: String, v: Map<String, String>): AppDeeplinkResult? {
        fun value(name: String) = v.getValue(name)
        return when (type) {
            "PDP" -> backend.catalogue.products.firstOrNull { it.id == value("productReference") }
                ?.let { AppDeeplinkResult.PDP(it.id) }
            "PLP_CATEGORY" -> backend.catalogue.categories.firstOrNull { it.id == value("catId") }
                ?.let { AppDeeplinkResult.PLP.ByCategory(catId = it.id, filters = emptyList(), sort = v["sort"]) }
            "PLP_KEYWORD" -> AppDeeplinkResult.PLP.ByKeyword(keyword = value("keyword"), filters = emptyList(), sort = v["sort"])
            "HOMEPAGE" -> AppDeeplinkResult.Homepage()
            "ACCOUNT" -> AppDeeplinkResult.Account()
            "WISHLIST" -> AppDeeplinkResult.Wishlist()
            "FAVORITE" -> AppDeeplinkResult.Favorite()
            "CATALOG_LIST" -> AppDeeplinkResult.Catalog.List()
            "CATALOG_BY_ID" -> AppDeeplinkResult.Catalog.ById(value("catalogId"), v["page"]?.toIntOrNull())
            "ORDER_ONLINE_LIST" -> AppDeeplinkResult.Order.OnlineList()
            "ORDER_STORE_LIST" -> AppDeeplinkResult.Order.StoreList()
            "ORDER_ONLINE_DETAIL" -> AppDeeplinkResult.Order.OnlineDetail(value("orderId"), value("subOrderId"), value("applicationId"))
            "LOYALTY_CARD_DETAIL" -> AppDeeplinkResult.LoyaltyCard.Detail()
            "LOYALTY_CARD_ADD" -> AppDeeplinkResult.LoyaltyCard.Add()
            "LOYALTY_CARD_PREFERENCES" -> AppDeeplinkResult.LoyaltyCard.Preferences()
            "DEFI_BELTALIX" -> AppDeeplinkResult.DefiBeltalix(v["redeemCode"])
            "SCAN_2_GO" -> AppDeeplinkResult.Scan2GO(value("budgetBoxStoreId"))
            "SHOP" -> AppDeeplinkResult.Shop(value("shopId"), v["shopName"], emptyList(), v["sort"], v["category"])
            "SHOP_IN_SHOP" -> AppDeeplinkResult.ShopInShop(value("value"))
            "RECIPE" -> AppDeeplinkResult.Recipe()
            "RATE_APP" -> AppDeeplinkResult.RateApp()
            "APPSTORE" -> AppDeeplinkResult.AppStore()
            "WEBVIEW" -> AppDeeplinkResult.Webview(value("url"), v["isExternal"] == "true", v["requireAuthorization"] == "true")
            else -> null
        }
    }

    /**
     * The container as JSON, through the Moshi of the app's converter. Its labelled subtypes write the "type" label
     * before the result's own "type" property (same value); reading the text back as a tree keeps one.
     */
    private fun encode(value: AppDeeplinkResultContainer): Reply =
        Reply.json(Backend.json.parseToJsonElement(moshi.adapter(AppDeeplinkResultContainer::class.java).toJson(value)))

    companion object {
        /** As NetworkModule.provideDeeplinkService builds it. */
        private val moshi: Moshi by lazy {
            Json.dateMoshi.newBuilder().apply { AppMoshi.adapters.forEach { add(it) } }
                .addLast(KotlinJsonAdapterFactory())
                .add(InstantDateTimeAdapter())
                .build()
        }
    }
}
