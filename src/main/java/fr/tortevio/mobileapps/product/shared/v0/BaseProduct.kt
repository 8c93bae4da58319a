/*
 * Declares a sealed product base whose subclasses must supply type, id and link, all serialized
 * through ProductSerializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = ProductSerializer::class)
sealed class BaseProduct {
    abstract val type: ProductItemType
    abstract val id: String
    abstract val link: String
}
