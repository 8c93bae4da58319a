/*
 * Gathers drawable resource IDs as @JvmField constants, which Java reads as plain static fields;
 * finance_card and store_card are also exposed by LoyaltyIcons.
 */
package com.tortevio.loyalty

import com.tortevio.R

object LoyaltyCardDrawables {
    @JvmField val stepOneIcon = R.drawable.tier1
    @JvmField val stepTwoIcon = R.drawable.tier2
    @JvmField val stepThreeIcon = R.drawable.tier3
    @JvmField val stepFourIcon = R.drawable.tier4
    @JvmField val beltalixCardBackground = R.drawable.loyalty_beltalix_card
    @JvmField val oneyCardBackground = R.drawable.finance_card
    @JvmField val oneyPremierCardBackground = R.drawable.store_card
}
