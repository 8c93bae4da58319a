/*
 * Gathers R.id resources as @JvmField constants; navHost and NAV_HOST_FRAGMENT name two distinct
 * IDs, not the same view.
 */
package com.tortevio.loyalty

import com.tortevio.R

object LoyaltyIds {
    @JvmField val navHost = R.id.navHost
    @JvmField val headerId = R.id.headerId
    @JvmField val optionOne = R.id.optionOne
    @JvmField val optionTwo = R.id.optionTwo
    @JvmField val mainNavigation = R.id.mainNavigation
    @JvmField val NAV_HOST_FRAGMENT = R.id.nav_host_fragment
    @JvmField val createLoyaltyCardAction = R.id.createLoyaltyCardAction
}
