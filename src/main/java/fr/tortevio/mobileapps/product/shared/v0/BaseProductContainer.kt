/*
 * Wraps a serializable product list, each element encoded and decoded through ProductSerializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class BaseProductContainer(
    val products: List<@Serializable(with = ProductSerializer::class) BaseProduct>
)
