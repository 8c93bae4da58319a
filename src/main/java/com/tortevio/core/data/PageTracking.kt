/*
 * Page type and subtype, with a display type that is null unless given.
 */
package com.tortevio.core.data

data class PageTracking(
    val pageType: String,
    val pageSubType: String,
    val displayType: String? = null
)
