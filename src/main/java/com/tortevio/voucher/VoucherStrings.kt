/*
 * Exposes the voucher strings' resource ids through @JvmField, so Java code reads them as static
 * fields.
 */
package com.tortevio.voucher

import com.tortevio.R

object VoucherStrings {
    @JvmField val imageLoadError = R.string.image_load_error
    @JvmField val validityDate = R.string.validity_date
    @JvmField val noVouchers = R.string.no_vouchers
    @JvmField val loadingError = R.string.loading_error
}
