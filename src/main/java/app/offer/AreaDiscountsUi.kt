/*
 * Bundles a product's area discounts, coupon and nearest end date for display.
 */
package app.offer

import com.tortevio.design.state.CouponUi
import kotlinx.datetime.Instant as ExpiryDate

data class AreaDiscountsUi(
    val areaDiscounts: List<MarkupUi>?,
    val coupon: CouponUi?,
    val nearestEndDate: ExpiryDate?)
