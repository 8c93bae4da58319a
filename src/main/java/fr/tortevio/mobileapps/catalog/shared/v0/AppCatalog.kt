package fr.tortevio.mobileapps.catalog.shared.v0

import date.ApiDate
import kotlinx.serialization.Serializable

/**
 * An in-app catalog.
 */
@Serializable
public data class AppCatalog(
    val id: String,
    val title: String,
    val dateStart: ApiDate,
    val dateEnd: ApiDate,
    val coverUrl: String?,
)
