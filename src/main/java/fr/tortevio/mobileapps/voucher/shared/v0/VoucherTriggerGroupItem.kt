/*
 * Serializable entry in a VoucherTriggerGroup's items list, holding nullable offer, product and
 * maximum-quantity fields.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class VoucherTriggerGroupItem(
    val offerId: String?,
    val productId: String?,
    val maxQuantity: Long?,
)
