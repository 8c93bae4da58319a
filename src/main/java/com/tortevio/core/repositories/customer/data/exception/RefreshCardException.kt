package com.tortevio.core.repositories.customer.data.exception

import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCard

/**
 * Holds the loyalty card concerned; no message or cause is set.
 */
class RefreshCardException(
    val loyaltyCard: LoyaltyCard
) : Exception()
