package app.res

import com.tortevio.R

object DateFormatResIds {
    @JvmField val expiryDateResId = R.string.expiry_date_res_id
    @JvmField val daysUntilExpiry = R.string.days_until_expiry
    @JvmField val colorCount = R.string.color_count
    @JvmField val sizeCount = R.string.size_count
    @JvmField val expiry_days_left = R.string.expiry_days_left
    @JvmField val daysLeft = R.string.days_left
    @JvmField val expiryDays = R.string.expiry_days
    @JvmField val colorVariationCount = R.string.color_variation_count
    @JvmField val sizeVariationCount = R.string.size_variation_count
}
