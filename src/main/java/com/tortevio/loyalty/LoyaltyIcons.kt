/*
 * @JvmField constants for two card drawables that LoyaltyCardDrawables also references.
 */
package com.tortevio.loyalty

import com.tortevio.R

object LoyaltyIcons {
    @JvmField val auchanCard = R.drawable.store_card
    @JvmField val financeCard = R.drawable.finance_card
}
