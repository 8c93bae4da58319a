/*
 * Serializable group entry whose fields are nullable but, unlike AppTriggerGroup, have no
 * defaults.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppTriggerGroupItem(
    val offerId: String?,
    val productId: String?,
    val maxQuantity: Long?
)
