/*
 * Backend stand-in (test scope): the brand's rich content of the product page (app/solbelio/SolbelioService.kt,
 * solbelio/v1/delivery/webcall/...). The match by EAN gives the id of the catalogue's product with that EAN when
 * the product carries brand content (data/catalogue.json, brandContent), else no product id (no match); the fetch
 * by that id gives its HTML (404 for a product without content). Encoded with the app's converter for that
 * service (NetworkModule.provideService: com.tortevio.core.json.Json.moshi).
 */
package backend

import com.tortevio.core.json.Json as AppJson
import com.tortevio.solbelio.model.HtmlContent
import com.tortevio.solbelio.model.MatchContent

class SolbelioArea(private val backend: Backend) : Area {

    override val routes = listOf(
        route("GET", "solbelio/v1/delivery/webcall/match/{site}/{lang}/ean/{reference}") { call ->
            val product = backend.catalogue.productByEan(call.param("reference"))?.takeIf { it.brandContent != null }
            Reply.text(AppJson.moshi.adapter(MatchContent::class.java).toJson(MatchContent(product?.id)))
        },
        route("GET", "solbelio/v1/delivery/webcall/fetch/{site}/{lang}/{productId}") { call ->
            val html = backend.catalogue.product(call.param("productId")).brandContent ?: throw NotFound("No brand content for ${call.param("productId")}")
            Reply.text(AppJson.moshi.adapter(HtmlContent::class.java).toJson(HtmlContent(html)))
        },
    )
}
