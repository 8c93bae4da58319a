/*
 * Holds API error collection settings; every field is nullable, so any setting may be absent.
 */
package app.monitoring.model

class ApiErrorConfiguration(
        val validUrls: List<String>?,
        val validCustomHeaders: List<String>?,
        val collectRequestBody: Boolean?,
        val collectResponseBody: Boolean?,
        val collectStandardHeaders: Boolean?,
        val collectQueryParams: Boolean?
)
