/*
 * Serializable value pairing an id and a name, each possibly null.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class SellingStructure(
    val id: String?,
    val name: String?,
)
