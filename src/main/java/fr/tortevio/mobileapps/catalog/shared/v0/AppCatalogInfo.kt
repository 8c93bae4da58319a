/*
 * Holds one catalog's pages, categories and offers, plus an optional title and start/end date
 * window, for kotlinx serialization.
 */
package fr.tortevio.mobileapps.catalog.shared.v0

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings each key, even a nullable one, must be
 * present when decoding.
 */
@Serializable
class AppCatalogInfo(
    val pages: List<AppCatalogPage>,
    val title: String?,
    val dateStart: LocalDateTime?,
    val dateEnd: LocalDateTime?,
    val categories: List<AppCatalogCategory>,
    val offers: List<AppCatalogOffer>,
)
