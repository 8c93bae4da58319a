/*
 * Provides helpers shared by the interceptors: rendering a request as a curl command for logs,
 * reading a request body as text, and setting an optional header on a builder.
 */
package app.network.interceptors

import android.util.Log
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

internal object CurlUtils {

    private fun logCurl(msg: String) {
        Log.i("[curl]", msg)
    }

    private val utf8Charset = Charset.forName("UTF-8")

    /**
     * Returns null for a null value so that callers skip the header. Otherwise it returns a quoted
     * -H flag with a trailing space.
     */
    private fun buildCurlHeader(headerName: String, headerValue: String?): String? {
        var result: String? = null

        if (headerValue != null) {
            try {
                result = "-H \"$headerName: $headerValue\" "
            } catch (e: ArrayIndexOutOfBoundsException) {
                logCurl(e.message ?: "CURL - ArrayIndexOutOfBoundsException")
            }
        }
        return result
    }

    fun bodyToString(body: RequestBody): String {
        val buffer = Buffer()
        body.writeTo(buffer)
        // Decodes with the charset named in the content type, or with UTF-8 when none is given.
        return buffer.readString(body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8)
    }

    fun toCurlCommand(request: Request): String {
        val method = request.method
        val uriString = request.url.toString()

        val curl = StringBuilder("curl -X ${method.uppercase()} ")

        val headers = request.headers
        for (name in headers.names()) {
            val header = buildCurlHeader(name, headers[name])
            header?.let { curl.append(it) }
        }

        // The body is emitted with -d only when it has a content type, and it is then decoded as
        // UTF-8.
        request.body?.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            request.body?.contentType()?.apply {
                buildCurlHeader("Content-Type", this.toString())?.let { header -> curl.append(header) }
                curl.append(" -d '").append(buffer.readString(utf8Charset)).append("'")
            }
        }
        curl.append(" \\\n")
        curl.append(" \"$uriString\"").append(" -L")
        return curl.toString()
    }

    /**
     * header() replaces any existing value for the key, and a null value leaves the builder
     * untouched. With prefixValue "Bearer" and value "abc", the header becomes "Bearer abc".
     */
    fun addHeader(builder: Request.Builder, key: String, value: String?, prefixValue: String? = null): Request.Builder {
        return if (value != null) {
            val prefixedValue = if (prefixValue != null) "$prefixValue $value" else value
            builder.header(key, prefixedValue)
        } else {
            builder
        }
    }
}
