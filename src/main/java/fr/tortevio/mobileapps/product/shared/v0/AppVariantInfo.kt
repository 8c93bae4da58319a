/*
 * Holds one product variant's display and selection state as a kotlinx-serializable record with
 * optional url and prices.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppVariantInfo(
    val id: String,
    val label: String,
    val url: String?,
    val price: Double?,
    val crossedPrice: Double?,
    val isAvailable: Boolean,
    val isSelected: Boolean,
)
