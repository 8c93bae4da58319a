/*
 * Collects layout resource IDs as @JvmField constants for Java callers. Camel-case and upper-case
 * names coexist, and FRAGMENT_CARD_ACTIVATION and ACTIVITY_CARD_ACTIVATION refer to two separate
 * layouts.
 */
package com.tortevio.loyalty

import com.tortevio.R

object LoyaltyLayouts {
    @JvmField val createCardLayout = R.layout.create_card_layout
    @JvmField val createOrSaveLayout = R.layout.create_or_save_layout
    @JvmField val activityDetailLoyaltyCard = R.layout.activity_detail_loyalty_card
    @JvmField val FRAGMENT_CARD_ACTIVATION = R.layout.fragment_card_activation
    @JvmField val ACTIVITY_CARD_ACTIVATION = R.layout.activity_card_activation
    @JvmField val fragmentPreferencesLoyaltyCard = R.layout.fragment_preferences_loyalty_card
    @JvmField val fragmentOnBoardingCreateLoyaltyCard = R.layout.fragment_on_boarding_create_loyalty_card
}
