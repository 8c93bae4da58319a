/*
 * Exception holding the LoyaltyCard it concerns, so a handler can read it.
 */
package com.tortevio.core.repositories.customer.data.exception

import com.tortevio.android.loyalty.model.LoyaltyCard

class NeedActivateCardException(
    val loyaltyCard: LoyaltyCard
) : Exception()
