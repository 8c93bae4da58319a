/*
 * Wraps the "variants" JSON list; unlike the other containers, its elements carry no per-element
 * serializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class BasePdpVariantContainer(
    val variants: List<AppPdpVariantInfo>
)
