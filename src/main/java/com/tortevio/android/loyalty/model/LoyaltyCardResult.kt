package com.tortevio.android.loyalty.model

/**
 * Represents a list of loyalty cards.
 *
 * @property loyaltyCards List of [LoyaltyCardBff] objects.
 */
data class LoyaltyCardResult(val loyaltyCards: List<LoyaltyCardBff>)
