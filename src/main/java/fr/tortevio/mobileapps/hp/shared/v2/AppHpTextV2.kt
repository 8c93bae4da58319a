/*
 * Serializable pairing of an identifier with a text value.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.Serializable

@Serializable
data class AppHpTextV2(
    val id: String,
    val value: String
)
