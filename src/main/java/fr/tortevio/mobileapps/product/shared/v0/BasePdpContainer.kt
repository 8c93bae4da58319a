/*
 * Wraps a JSON list of products, each decoded as a BasePdp through AppPdpBaseSerializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class BasePdpContainer(
    val products: List<@Serializable(with = AppPdpBaseSerializer::class) BasePdp>
)
