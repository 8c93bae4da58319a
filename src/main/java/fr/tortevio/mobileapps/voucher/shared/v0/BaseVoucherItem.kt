/*
 * Sealed voucher item base; JSON decoding picks its subtype through BaseVoucherItemSerializer.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = BaseVoucherItemSerializer::class)
sealed class BaseVoucherItem {
    abstract val id: String
    abstract val type: BaseVoucherItemType
}
