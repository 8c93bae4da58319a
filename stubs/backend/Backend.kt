/*
 * Backend stand-in (test scope, not part of the app): a small working replacement of the app's servers,
 * written from the app's own Retrofit calls and DTOs. One MockWebServer answers every service under one base
 * URL (the environment's Urls put every service there); each area of routes computes its answers from the
 * data files in stubs/backend/data and keeps its state in memory.
 */
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.URLDecoder

/** One request as a route sees it: path parameters, query parameters, body and headers. */
class Call(val request: RecordedRequest, val params: Map<String, String>) {
    val method: String = request.method ?: "GET"
    val url = request.requestUrl!!
    val path: String = url.encodedPath
    /** A query parameter's values; a parameter given as "a,b" or repeated gives each value. */
    fun queries(name: String): List<String> = url.queryParameterValues(name).filterNotNull()
    fun query(name: String): String? = url.queryParameter(name)
    fun param(name: String): String = params.getValue(name)
    fun header(name: String): String? = request.getHeader(name)
    val body: String by lazy { request.body.clone().readUtf8() }
    /** The body as JSON (an empty object when there is none). */
    val json: JsonObject by lazy { if (body.isBlank()) JsonObject(emptyMap()) else Backend.json.parseToJsonElement(body) as JsonObject }
    /** A form-encoded body's fields. */
    val form: Map<String, String> by lazy {
        body.split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
    }
}

/** An answer: status, body and its content type. */
class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json; charset=utf-8",
            val headers: Map<String, String> = emptyMap()) {
    companion object {
        fun json(element: JsonElement, status: Int = 200) = Reply(status, Backend.json.encodeToString(JsonElement.serializer(), element).toByteArray())
        fun text(text: String, status: Int = 200, contentType: String = "application/json; charset=utf-8") = Reply(status, text.toByteArray(), contentType)
        /** An error as the app's error handling reads it: the status, with a code and a message in the body. */
        fun error(status: Int, message: String, code: String = status.toString()) = json(buildJsonObject {
            put("code", code); put("status", status); put("message", message); put("error", message)
        }, status)
        fun noContent() = Reply(204, ByteArray(0))
        fun redirect(location: String) = Reply(302, ByteArray(0), "text/plain", mapOf("Location" to location))
    }
}

/** A route: a method and a path pattern whose {name} segments become path parameters. */
class Route(val method: String, pattern: String, val handle: (Call) -> Reply) {
    private val segments = pattern.trim('/').split('/')
    fun match(method: String, path: String): Map<String, String>? {
        if (method != this.method) return null
        val parts = path.trim('/').split('/')
        if (parts.size != segments.size) return null
        val params = HashMap<String, String>()
        for ((segment, part) in segments.zip(parts)) {
            if (segment.startsWith("{")) params[segment.trim('{', '}')] = URLDecoder.decode(part, "UTF-8")
            else if (segment != part) return null
        }
        return params
    }
}

/** An area of the backend: its routes. */
interface Area {
    val routes: List<Route>
}

fun route(method: String, pattern: String, handle: (Call) -> Reply) = Route(method, pattern, handle)

/**
 * The stand-in server. Its areas share the data and can reach each other's state through it.
 */
class Backend(val data: Data = Data.load()) : Dispatcher() {
    private val server = MockWebServer()
    val catalogue: Catalogue by lazy { Catalogue(data) }
    private val areas = ArrayList<Area>()

    /** The base URL once started, ending with "/". */
    lateinit var baseUrl: String
        private set

    fun add(area: Area): Backend = apply { areas += area }

    /** The area of that class, for the state that another area reads (the journey of a cart, say). */
    inline fun <reified T : Area> area(): T = areas().filterIsInstance<T>().first()
    fun areas(): List<Area> = areas

    fun start(port: Int = 0): Backend = apply {
        server.dispatcher = this
        server.start(port)
        baseUrl = server.url("/").toString()
    }

    /** Set by stop(): an answer that waits for a change (the coupon stream) ends then. */
    @Volatile var stopped = false
        private set

    fun stop() { stopped = true; server.shutdown() }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        val method = request.method ?: "GET"
        val reply = try {
            areas.asSequence().flatMap { it.routes.asSequence() }
                .firstNotNullOfOrNull { r -> r.match(method, path)?.let { r to it } }
                ?.let { (r, params) -> r.handle(Call(request, params)) }
                ?: Reply.error(404, "No route for $method $path")
        } catch (e: NotFound) {
            Reply.error(404, e.message ?: "Not found")
        } catch (e: BadRequest) {
            Reply.error(400, e.message ?: "Bad request")
        }
        System.setProperty("backend.requests", server.requestCount.toString())
        if (System.getProperty("backend.log") != null) println("backend: $method ${request.path} -> ${reply.status}")
        return MockResponse().setResponseCode(reply.status).setBody(Buffer().write(reply.body)).also { response ->
            response.setHeader("Content-Type", reply.contentType)
            reply.headers.forEach { (k, v) -> response.setHeader(k, v) }
        }
    }

    companion object {
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = false }
    }
}

class NotFound(message: String) : RuntimeException(message)
class BadRequest(message: String) : RuntimeException(message)

/** The data files of stubs/backend/data, read once. */
class Data(private val dir: File) {
    private val cache = HashMap<String, JsonElement>()
    fun file(name: String): JsonElement = cache.getOrPut(name) { Backend.json.parseToJsonElement(File(dir, "$name.json").readText()) }

    companion object {
        fun load(): Data = Data(listOf(File("stubs/backend/data"), File("../stubs/backend/data")).first { it.isDirectory })
    }
}
