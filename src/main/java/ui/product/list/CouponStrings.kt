/*
 * Exposes coupon string ids as static fields, with a separate discount label for units.
 */
package ui.product.list

import com.tortevio.R

object CouponStrings {
    @JvmField val unknownError = R.string.unknown_error
    @JvmField val discountLabel = R.string.discount_label
    @JvmField val discountForUnitsLabel = R.string.discount_for_units_label
}
