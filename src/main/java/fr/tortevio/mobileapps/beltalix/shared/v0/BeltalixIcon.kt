/*
 * Holds an icon's title, pictogram name and URL as a serializable value.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class BeltalixIcon(
    val title: String,
    val pictoName: String,
    val url: String
)
