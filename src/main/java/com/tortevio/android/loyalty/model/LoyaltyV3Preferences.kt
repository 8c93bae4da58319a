package com.tortevio.android.loyalty.model

/**
 * Data class for Loyalty V3 preferences
 *
 * @property isDematerialized Whether or not the receipt is dematerialized.
 */
data class LoyaltyV3Preferences(
    val accountId: String,
    val cardNumber: String,
    val isDematerialized: Boolean
)
