/*
 * Serializable payload that pairs a nullable timestamp string with a list of voucher details.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppVoucher(
    val timestamp: String?,
    val vouchers: List<AppVoucherDetail>,
)
