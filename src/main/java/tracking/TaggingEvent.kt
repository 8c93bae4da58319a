/*
 * One analytics event, with page type and subtype required, the rest optional, and dimensions
 * given as a builder lambda.
 */
package tracking

import app.analytics2.DimensionsBuilder

data class TaggingEvent(
    val pageType: String,
    val pageSubType: String,
    val category: String?,
    val action: String? = null,
    val label: String? = null,
    val value: String? = null,
    val dimensions: (DimensionsBuilder.() -> Unit)? = null
)
