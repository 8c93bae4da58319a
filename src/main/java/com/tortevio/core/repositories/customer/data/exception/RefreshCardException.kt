/*
 * Exception holding a LoyaltyCard; it has the same shape as NeedActivateCardException.
 */
package com.tortevio.core.repositories.customer.data.exception

import com.tortevio.android.loyalty.model.LoyaltyCard

class RefreshCardException(
    val loyaltyCard: LoyaltyCard
) : Exception()
