/*
 * Wraps a NetworkEventData as an event that can be turned into a protobuf network message or
 * logged as an error summary. The init block copies the source timestamp into the inherited
 * timestamp field when the object is built. toProto copies the scalar fields directly and sets
 * each optional field only when its source is non-null. logError writes one text line, using a
 * private StringBuilder.append overload that prints plain maps but shows only "(encrypted)" for
 * byte-array data.
 */
package app.capture

import app.logging.CsLog
import app.monitoring.model.NetworkEventData
import com.solraren.protobuf.ByteString

data class NetworkSrEvent(val event: NetworkEventData) : BaseSrEvent() {
  private val logger = CsLog()

  init {
    timestamp = event.timestamp
  }

  override fun toProto(): ProtoEvent = proto {
    networkEvent = networkProtoEvent {
      timestamp = event.timestamp
      url = event.url
      method = event.method
      statusCode = event.statusCode
      duration = event.duration
      errorCode = event.errorCode
      sessionId = event.sessionId
      // A null optional field is skipped, so the proto field stays unset. ByteString.copyFrom
      // copies the array, so later changes to the source array do not reach the message.
      event.queryParameters?.let {
        queryParameters = ByteString.copyFrom(it)
      }
      event.attributes?.let {
        attributes = ByteString.copyFrom(it)
      }
      event.requestBody?.let {
        requestBody = ByteString.copyFrom(it)
      }
      event.responseBody?.let {
        responseBody = ByteString.copyFrom(it)
      }
      event.logBytes?.let {
        logBytes = ByteString.copyFrom(it)
      }
      event.elapsedTime?.let {
        elapsedTime = it
      }
      // Plain-text maps go into the plain* map fields, while the byte-array forms below go into
      // separate bytes fields, so an event can carry both at once.
      event.requestBodyAttributes?.let {
        plainRequestBodyAttributes.putAll(it)
      }
      event.responseBodyAttributes?.let {
        plainResponseBodyAttributes.putAll(it)
      }
      event.requestBodyAttributesBytes?.let {
        requestBodyAttributes = ByteString.copyFrom(it)
      }
      event.responseBodyAttributesBytes?.let {
        responseBodyAttributes = ByteString.copyFrom(it)
      }
      event.standardRequestHeaders?.let {
        standardRequestHeaders.putAll(it)
      }
      event.standardResponseHeaders?.let {
        standardResponseHeaders.putAll(it)
      }
      event.requestHeadersBytes?.let {
        requestHeaders = ByteString.copyFrom(it)
      }
      event.responseHeadersBytes?.let {
        responseHeaders = ByteString.copyFrom(it)
      }
      event.requestHeaders?.let {
        plainCustomRequestHeaders.putAll(it)
      }
      event.responseHeaders?.let {
        plainCustomResponseHeaders.putAll(it)
      }
    }
  }

  /**
   * Sends one formatted line to CsLog: URL, status and method, then each header and attribute
   * section. Bodies and query parameters are reported only as present, never with their contents.
   */
  fun logError() {
    logger.logFormat(
      StringBuilder().apply {
        event.run {
          append("API Error Details - $url $statusCode $method")
          append(", Request Headers", requestHeadersBytes, requestHeaders)
          append(", Response Headers", responseHeadersBytes, responseHeaders)
          append(
            ", Request Body Attributes",
            requestBodyAttributesBytes,
            requestBodyAttributes,
          )
          append(
            ", Response Body Attributes",
            responseBodyAttributesBytes,
            responseBodyAttributes,
          )
          if (requestBody != null) {
            append(", Request Body: (encrypted)")
          }
          if (responseBody != null) {
            append(", Response Body: (encrypted)")
          }
          if (queryParameters != null) {
            append(", Query Parameters (encrypted)")
          }
        }
      }.toString()
    )
  }

  /**
   * Appends a labelled bracket section only when the bytes exist or the map has entries. For
   * example, map {a=1} with bytes gives ", Request Headers: [a: 1, (encrypted)]", while null bytes
   * with an empty map append nothing.
   */
  private fun StringBuilder.append(
    label: String,
    bytes: ByteArray?,
    map: Map<String, String>?,
  ) {
    val notEmptyBytes = bytes != null
    val notEmptyMap = !map.isNullOrEmpty()
    if (notEmptyBytes || notEmptyMap) {
      append("$label: [")
      map?.entries?.joinTo(this, ", ") { "${it.key}: ${it.value}" }
      if (bytes != null) {
        // The separator is added only when map entries were already written before the encrypted
        // marker.
        if (!map.isNullOrEmpty()) append(", ")
        append("(encrypted)")
      }
      append("]")
    }
  }
}
