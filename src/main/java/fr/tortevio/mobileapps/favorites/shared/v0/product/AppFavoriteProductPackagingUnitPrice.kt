/*
 * Serializable per-unit packaging price; amount, unit and currency may each be missing from input
 * and decode as null.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
public data class AppFavoriteProductPackagingUnitPrice(
    val price: Double? = null,
    val unit: String? = null,
    val currency: String? = null,
)
