/*
 * One product variant's label, optional url and prices, and availability and selection flags,
 * serializable through kotlinx.serialization.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpVariantInfo(
    val id: String,
    val label: String,
    val url: String?,
    val price: Double?,
    val crossedPrice: Double?,
    val isAvailable: Boolean,
    val isSelected: Boolean,
)
