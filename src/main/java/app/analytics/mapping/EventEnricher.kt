/*
 * Copies a network event, keeping each captured part only if the error configuration allows it, so
 * a null configuration drops all of them while the URL passes through. Query params and headers
 * are split into standard entries, matched against StandardKeys.names, and custom entries, matched
 * against validCustomHeaders.
 */
package app.analytics.mapping

import app.monitoring.StandardKeys
import app.monitoring.model.ApiErrorConfiguration
import app.monitoring.model.NetworkEventData
import app.monitoring.util.filterCustomEntries
import app.monitoring.util.filterStandardEntries

class EventEnricher {

    /**
     * Only an explicit true keeps the value; false and null both yield null.
     */
    private fun <T> filterByConsent(collectionEnabled: Boolean?, value: T): T? {
        return if (collectionEnabled == true) value else null
    }

    fun enrich(rawEvent: NetworkEventData, conf: ApiErrorConfiguration?): NetworkEventData {
        return rawEvent.copy(
            url = rawEvent.url,
            requestBody = filterByConsent(conf?.collectRequestBody, rawEvent.requestBody),
            responseBody = filterByConsent(conf?.collectResponseBody, rawEvent.responseBody),
            standardQueryParams = filterByConsent(
                conf?.collectQueryParams,
                rawEvent.queryParams?.let { filterStandardEntries(it, StandardKeys.names) }
            ),
            standardHeaders = filterByConsent(
                conf?.collectStandardHeaders,
                rawEvent.headers?.let { filterStandardEntries(it, StandardKeys.names) }
            ),
            customQueryParams = filterByConsent(
                !conf?.validCustomHeaders.isNullOrEmpty(),
                rawEvent.queryParams?.let { filterCustomEntries(it, conf?.validCustomHeaders) }
            ),
            customHeaders = filterByConsent(
                !conf?.validCustomHeaders.isNullOrEmpty(),
                rawEvent.headers?.let { filterCustomEntries(it, conf?.validCustomHeaders) }
            ),
            tags = filterByConsent(conf?.collectQueryParams ?: null, rawEvent.tags),

            )
    }
}
