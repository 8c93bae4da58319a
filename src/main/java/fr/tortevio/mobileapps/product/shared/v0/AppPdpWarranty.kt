/*
 * Describes a product warranty by type, with an optional duration and unit that both default to
 * null.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpWarranty(
    val type: AppWarrantyType,
    val duration: Int? = null,
    val unit: String? = null,
)
