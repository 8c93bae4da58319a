package fr.tortevio.mobileapps.catalog.shared.v0

import kotlinx.serialization.Serializable

/**
 * A catalog category.
 */
@Serializable
public data class AppCatalogCategory(
    val id: String,
    val title: String,
    val sortOrder: Int,
)
