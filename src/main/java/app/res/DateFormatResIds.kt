/*
 * Re-exposes nine plurals resource ids from R as static fields; they are ids, not text, so callers
 * pick the quantity form through a Resources plurals lookup such as getQuantityString with a
 * count.
 */
package app.res

import com.tortevio.R

object DateFormatResIds {
    @JvmField val expiryDateResId = R.plurals.expiry_date_res_id
    @JvmField val daysUntilExpiry = R.plurals.days_until_expiry
    @JvmField val colorCount = R.plurals.color_count
    @JvmField val sizeCount = R.plurals.size_count
    @JvmField val expiry_days_left = R.plurals.expiry_days_left
    @JvmField val daysLeft = R.plurals.days_left
    @JvmField val expiryDays = R.plurals.expiry_days
    @JvmField val colorVariationCount = R.plurals.color_variation_count
    @JvmField val sizeVariationCount = R.plurals.size_variation_count
}
