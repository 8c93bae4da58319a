/*
 * Serializable id and name pair; either value may be null.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public data class VoucherSellingStructure(
    val id: String?,
    val name: String?
)
