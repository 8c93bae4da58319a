/*
 * Collects R.id values as @JvmField constants, so Java code reads them as static fields.
 */
package com.tortevio.loyalty

import com.tortevio.R

object LoyaltyDestinations {
    @JvmField val savedCard = R.id.savedCard
    @JvmField val scannedCard = R.id.scannedCard
    @JvmField val newCard = R.id.newCard
    @JvmField val defaultDestination = R.id.defaultDestination
}
