/*
 * Serializable pairing of a text slot identifier with its string content.
 */
package fr.tortevio.mobileapps.plp.shared.v1

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpText(
    val id: AppPlpTextId,
    val value: String,
)
