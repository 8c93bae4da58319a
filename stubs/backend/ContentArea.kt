/*
 * Backend stand-in (test scope): the web pages that the app's web views and browser tabs open under the base URL
 * (the legal pages of the home page, the account's web entries, the checkout path), each a plain HTML page computed
 * from its path, and the tracking service (app/tracking/TrackingApi.kt, POST tracking/v1/tracking), which keeps the
 * hits it is sent.
 *
 * A page names the session headers that the web view sent (WebviewViewModel: X-UA-DEVICE, lark-browser-uuid); the
 * checkout path is cart -> delivery -> payment -> confirmation, each step linking to the next. A checkout step
 * that is not one of these answers 404 with a page that says so. The loyalty card's pages (loyalty/...) are the
 * pages of data/loyalty.json, each a title and a text; another name answers 404 the same way.
 */
package backend

import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ContentArea(private val backend: Backend) : Area {

    /** The tracking hits received, each as its fields ("t" = pageview or event, "cd", "ec", "ea"...). */
    val hits = ArrayList<Map<String, String>>()

    override val routes = listOf(
        route("GET", "pages/{name}") { call -> page(call, title(call.param("name"))) },
        route("GET", "account/{name}") { call -> page(call, title(call.param("name"))) },
        route("GET", "help/{name}") { call -> page(call, title(call.param("name"))) },
        route("GET", "communities") { call -> page(call, "Communities") },
        route("GET", "loyalty/{name}") { call ->
            val name = call.param("name")
            val found = backend.data.file("loyalty").jsonObject["pages"]?.jsonObject?.get(name)?.jsonObject
            if (found == null) page(call, "Loyalty card", "No page '$name'.", status = 404)
            else page(call, found.getValue("title").jsonPrimitive.content, found.getValue("text").jsonPrimitive.content)
        },
        route("GET", "checkout/{step}") { call ->
            val step = call.param("step")
            val index = checkout.indexOf(step)
            if (index < 0) page(call, "Checkout", "No checkout step '$step'.", status = 404)
            else page(call, "Checkout: ${title(step)} (${index + 1}/${checkout.size})",
                checkout.getOrNull(index + 1)?.let { next -> "<a href=\"${backend.baseUrl}checkout/$next\">Continue to ${title(next)}</a>" } ?: "Order placed.")
        },
        route("POST", "tracking/v1/tracking") { call ->
            val hit = call.form
            if (hit["t"] !in setOf("pageview", "event")) throw BadRequest("t must be pageview or event")
            synchronized(hits) { hits += hit }
            Reply.noContent()
        },
    )

    /** A path segment as a title: "conditions-generales" -> "Conditions generales". */
    private fun title(segment: String) = segment.replace('-', ' ').replaceFirstChar { it.uppercase() }

    private fun page(call: Call, title: String, text: String = "The $title page.", status: Int = 200): Reply {
        val session = "Device ${call.header("X-UA-DEVICE") ?: "unknown"}, browser session ${call.header("lark-browser-uuid") ?: "none"}."
        return Reply.text("<html><body><h1>$title</h1><p>$text</p><p>$session</p></body></html>",
            status, "text/html; charset=utf-8")
    }

    private companion object {
        val checkout = listOf("cart", "delivery", "payment", "confirmation")
    }
}
