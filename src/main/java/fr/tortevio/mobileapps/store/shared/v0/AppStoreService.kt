/*
 * Serializable service entry holding a type, title and description, plus a url that may be null.
 */
package fr.tortevio.mobileapps.store.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppStoreService(
    val type: String,
    val url: String?,
    val title: String,
    val description: String,
)
