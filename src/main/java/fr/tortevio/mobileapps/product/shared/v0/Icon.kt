/*
 * Serializable icon data in which only pictoName may be null or absent.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class Icon(
    val title: String,
    val url: String,
    val pictoName: String?
)
