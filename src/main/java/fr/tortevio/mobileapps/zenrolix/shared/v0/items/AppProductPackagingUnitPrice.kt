/*
 * Serializable per-unit price; price, unit and currency each default to null, so any may be
 * missing from input.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import kotlinx.serialization.Serializable

@Serializable
data class AppProductPackagingUnitPrice (
    val price: Double? = null,
    val unit: String? = null,
    val currency: String? = null,
)
