/*
 * Holds a voucher icon's title, picto name and image URL for serialization.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class VoucherIcon(
    val title: String,
    val pictoName: String,
    val url: String
)
