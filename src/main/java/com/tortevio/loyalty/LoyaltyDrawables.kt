/*
 * Holds drawable resource IDs as @JvmField constants; Java sees each one as a static field of
 * LoyaltyDrawables.
 */
package com.tortevio.loyalty

import com.tortevio.R

object LoyaltyDrawables {
    @JvmField val stepBackground = R.drawable.step_background
    @JvmField val bioImage = R.drawable.bio_image
    @JvmField val babyImage = R.drawable.baby_image
    @JvmField val foodImage = R.drawable.food_image
    @JvmField val discountImage = R.drawable.discount_image
}
