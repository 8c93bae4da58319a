/*
 * Serializable product image with an id, an image string and optional references that default to
 * null.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppProductImage(
    val id: String,
    val references: List<String>? = null,
    val productImage: String,
)
