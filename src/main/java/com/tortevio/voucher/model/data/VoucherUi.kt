package com.tortevio.voucher.model.data

import com.tortevio.core.TextResource
import java.time.LocalDateTime

/**
 * A row of the voucher list: a validity-date header or a voucher with its image.
 */
sealed class VoucherUi {
    data class Header(val label: TextResource) : VoucherUi()

    data class Data(
        val id: String,
        val number: String?,
        val validFrom: LocalDateTime?,
        val validTo: LocalDateTime?,
        val imageBinding: Image?
    ) : VoucherUi()

    class Image(val image: ByteArray, val imageId: String? = null)
}
