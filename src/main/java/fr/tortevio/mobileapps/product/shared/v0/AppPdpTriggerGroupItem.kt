/*
 * Serializable trigger-group item whose fields are nullable but have no defaults, so default
 * decoding requires every key.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpTriggerGroupItem(
    val offerId: String?,

    val productId: String?,

    val maxQuantity: Long?
)
