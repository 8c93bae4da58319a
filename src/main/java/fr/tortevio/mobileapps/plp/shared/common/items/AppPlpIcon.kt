/*
 * Serializable icon data: title, pictoName and URL, all required strings.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpIcon(
    val title: String,
    val pictoName: String,
    val url: String
)
