/*
 * Holds one category entry of a product list page as a serializable record; only the id is
 * required to be non-null.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.Serializable

/**
 * The generated serializer maps each property to a key of the same name, and since none has a
 * default value, every key is required by default, even nullable ones.
 */
@Serializable
data class AppPlpCategoryEntryV0(
    val id: String,
    val position: Int?,
    val imageUrl: String?,
    val name: String?,
    val mainTitle: String?,
    val title: String?,
    val subtitle: String?,
    val flap: String?,
    val listIdentifier: String?,
    val orientation: String?,
    val parentListIdentifier: String?,
    val alt: String?,
    val ariaLabel: String?,
    val url: String?,
    val deepLink: String?,
    val tracking: String?,
)
