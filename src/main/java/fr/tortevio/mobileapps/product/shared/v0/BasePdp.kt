package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * A product page item: a product, an article or a bundle, told apart by type.
 */
@Serializable(with = AppPdpBaseSerializer::class)
sealed class BasePdp {
    abstract val id: String
    abstract val type: ProductItemType
    abstract val link: String
}
