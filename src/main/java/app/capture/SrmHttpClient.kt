/*
 * Talks to a static-resource server over HTTP. One call posts appId and keys as JSON to the
 * "/exist" endpoint and decodes the reply as a list of strings. The other posts already-gzipped
 * bytes to "/put". Both calls prefix the same lazily read base URL from the configuration. Both
 * log transport errors and return null or false rather than passing the error on.
 */
package app.capture

import com.solraren.android.internal.features.srm.SrmJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.capture.Logger
import network.HttpConnection

internal class SrmHttpClient(
	private val httpConnection: HttpConnection,
	private val configuration: ConfigLoader,
) {

	private val logger = Logger("SrmHttpClient")

	/**
	 * Evaluated on first use and then fixed, so later configuration changes are not seen.
	 */
	private val baseUrl =	lazy {
		 configuration.currentConfig?.sdk?.autoTracking?.staticResources?.baseUrl ?: ""
	}

	/**
	 * Secondary constructor that creates its own HttpConnection.
	 */
	constructor(configuration: ConfigLoader) : this(HttpConnection(), configuration)

	/**
	 * Asks the server which of the given [keys] exist.
	 * @return the decoded list from the response, or null if the request or the parsing failed
	 */
	fun checkResourcesExist(
		appId: Int,
		keys: ArrayList<String>
	): List<String>? {
		val bodyStream = SrmJson.Payload(appId, keys)
		val jsonEncoder = Json
		val payload = jsonEncoder.encodeToString(SrmJson.Payload.serializer(), bodyStream)
			.toByteArray(Charsets.UTF_8)
		val response = httpConnection.post(
			baseUrl.value + "/exist",
			payload,
			mapOf("Content-Type" to "application/json")
		)
		// A transport error ends the call before the body is read.
		response.error?.let {
			logger.errorWithThrowable(it, "Failed to request resources existence at: ${baseUrl.value}/exist")
			return null
		}
		// A missing body and a JSON literal null both yield null, the same as a failure, so
		// callers cannot tell them apart.
		return try {
			response.body?.let {
				jsonEncoder.decodeFromString(
					ListSerializer(
						String.serializer()
					).nullable, it
				)
			}
		} catch (e: SerializationException) {
			logger.errorWithThrowable(e, "Failed to parse exist JSON response")
			null
		} catch (e: IllegalArgumentException) {
			logger.errorWithThrowable(e, "Failed to parse exist JSON response")
			null
		}
	}

	/**
	 * Sends static resources to the server via gzipped [data].
	 */
	fun uploadStaticResources(data: ByteArray): Boolean {
		val headers: Map<String, String> = mapOf(
			"Content-Encoding" to "gzip",
			"Content-Type" to "application/octet-stream",
			"X-Proto-Schema-Version" to "1"
		)
		val response = httpConnection.post(
			baseUrl.value + "/put",
			data,
			headers
		)
		response.error?.let {
			logger.errorWithThrowable(it, "Failed to send static resources at: ${baseUrl.value}/put")
			return false
		}
		// A response with no error but no body still counts as failure.
		val resultMessage = response.body ?: return false
		logger.debug("Static resources successfully sent. SRM response: $resultMessage")
		return true
	}

}
