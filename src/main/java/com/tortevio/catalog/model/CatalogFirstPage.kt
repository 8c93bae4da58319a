/*
 * Holds a catalog's id, title, start and end dates, and optional cover url.
 */
package com.tortevio.catalog.model

import date.ApiDate

data class CatalogFirstPage(
    val id: String,
    val title: String,
    val dateStart: ApiDate,
    val dateEnd: ApiDate,
    val coverUrl: String?
)
