/*
 * Re-exposes five string resource ids from R under its own names; @JvmField turns each into a
 * static field that Java code reads directly.
 */
package app.promo

import com.tortevio.R

object PromoStrings {
    @JvmField val promoItemsMissing = R.string.promo_items_missing
    @JvmField val promoUnlocked = R.string.promo_unlocked
    @JvmField val loyaltyDiscountValue = R.string.loyalty_discount_value
    @JvmField val promoDiscountValue = R.string.promo_discount_value
    @JvmField val promoDiscountPending = R.string.promo_discount_pending
}
