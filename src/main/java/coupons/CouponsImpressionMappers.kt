package coupons

import com.tortevio.voucher.model.data.VoucherUi

/**
 * The ids of the listed vouchers, comma separated; header rows are skipped.
 */
object CouponsCardsMapper {
    fun map(vouchers: List<VoucherUi>): String =
        vouchers.filterIsInstance<VoucherUi.Data>().joinToString(",") { it.id }
}

/**
 * How many vouchers the list shows; header rows are not counted.
 */
object CouponsSizeMapper {
    fun map(vouchers: List<VoucherUi>): Int = vouchers.filterIsInstance<VoucherUi.Data>().size
}
