/*
 * Serializable icon record; title, pictoName and url are all required non-null strings.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import kotlinx.serialization.Serializable

@Serializable
data class AppIcon(
    val title: String,
    val pictoName: String,
    val url: String,
)
