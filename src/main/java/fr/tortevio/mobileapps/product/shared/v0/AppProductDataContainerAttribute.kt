/*
 * Serializable attribute entry whose fields all default to null, so decoding tolerates absent
 * keys.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppProductDataContainerAttribute(
    val attribute: String? = null,
    val value: String? = null,
    val unit: String? = null,
    val ranking: Int? = null,
)
