/*
 * Serializable pair of an optional score value and an optional URL.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class Nutriscore(
    val value: String?,
    val url: String?
)
