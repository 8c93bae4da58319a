/*
 * Serializable holder for a product's optional brand, naming and description texts, any of which
 * may be null.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class Description(
    val brand: String?,
    val name: String?,
    val prettyName: String?,
    val description: String?,
    val shortDescription: String?,
    val commercialDescription: String?
)
