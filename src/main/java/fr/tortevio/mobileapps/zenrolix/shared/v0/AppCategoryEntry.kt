/*
 * Holds one category entry as an immutable serializable record: only id is required, and every
 * other field, including display text, links and tracking, may be null.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable

/**
 * With default Json settings, kotlinx.serialization still expects each nullable field here in the
 * input, because none declares a default value.
 */
@Serializable
data class AppCategoryEntry(
    val id: String,
    val position: Int?,
    val imageUrl: String?,
    val name: String?,
    val mainTitle : String?,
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
    val tracking: String?
)
