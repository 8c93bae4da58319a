/*
 * Describes API error collection as a standard-headers flag plus rules, each with optional URL,
 * status and body matchers, collection toggles, and body paths and custom headers tagged with a
 * payload direction.
 */
package app.monitoring.model

class ApiErrorConfigurationV2(
  val collectStandardHeaders: Boolean,
  val collectionRules: List<CollectionRule>
) {
  class CollectionRule(
    val url: String?,
    val statusCode: Int?,
    val bodyContent: String?,
    val collectQueryParams: Boolean,
    val collectRequestBody: Boolean,
    val collectResponseBody: Boolean,
    val bodyAttributePaths: List<BodyAttributePath>,
    val customHeaders: List<CustomHeader>
  )

  data class BodyAttributePath(
    val path: String,
    val encrypted: Boolean,
    val primary: Boolean,
    val type: PayloadDirection?
  )

  data class CustomHeader(
    val headerName: String,
    val encrypted: Boolean,
    val type: PayloadDirection?
  )

  enum class PayloadDirection(private val value: String) {
    REQUEST("request"),
    RESPONSE("response"),
    REQUEST_RESPONSE("request-response");

    fun getValue(): String = value

    companion object {
      /**
       * Unknown strings give null; "response" gives RESPONSE, but "Response" gives null because
       * the match is exact.
       */
      fun fromValue(value: String): PayloadDirection? =
        values().firstOrNull { it.getValue() == value }
    }

    override fun toString(): String = value
  }
}
