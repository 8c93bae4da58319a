/*
 * Holds one catalog entry's id, title, image URL and date strings.
 */
package com.tortevio.design.widgets

data class ItemCatalogUi(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val startDate: String,
    val endDate: String
)
