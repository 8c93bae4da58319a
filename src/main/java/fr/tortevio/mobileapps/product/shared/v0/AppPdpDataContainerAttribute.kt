/*
 * Serializable product attribute record in which every field defaults to null, so decoded input
 * may leave out any of them.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpDataContainerAttribute(
    val attribute: String? = null,
    val value: String? = null,
    val unit: String? = null,
    val ranking: Int? = null,
)
