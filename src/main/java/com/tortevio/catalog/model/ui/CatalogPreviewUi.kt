/*
 * Plain holder of the already formatted values that a catalog preview shows.
 */
package com.tortevio.catalog.model.ui

data class CatalogPreviewUi(
    val id: String,
    val title: String,
    val dateStart: String,
    val dateEnd: String,
    val coverUrl: String?
)
