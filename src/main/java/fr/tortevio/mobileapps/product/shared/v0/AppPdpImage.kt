/*
 * Serializable record of one product image; the references list is optional and defaults to null.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public data class AppPdpImage(
    val id: String,
    val references: List<String>? = null,
    val productImage: String,
)
