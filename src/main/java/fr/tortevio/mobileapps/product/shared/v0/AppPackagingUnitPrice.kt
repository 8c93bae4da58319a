package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Data class to represent the packaging unit price information for a product.
 *
 * @property price Price of the product (can be null).
 * @property unit The unit to which the price refers.
 * @property currency The currency in which the price is expressed.
 */
@Serializable
data class AppPackagingUnitPrice(
    val price: Double? = null,
    val unit: String? = null,
    val currency: String? = null
)
