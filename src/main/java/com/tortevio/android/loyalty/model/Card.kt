/*
 * Maps the AppLoyaltyV3 response types into the app's LoyaltyCard model, turning balances into
 * Amount values and timestamps into Paris local times.
 */
package com.tortevio.android.loyalty.model

import app.util.toParisLocalDateTime
import com.tortevio.core.data.Amount
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3Balance
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3BalanceExpiry
import java.time.LocalDateTime

private fun AppLoyaltyV3Balance.toAmount() = Amount(amount.toInt(), currency)

private fun AppLoyaltyV3BalanceExpiry.toBalanceExpiry(): BalanceExpiry {
    return BalanceExpiry(balance.toAmount(), expiryDate.toParisLocalDateTime())
}

fun AppLoyaltyV3.toLoyaltyCard(): LoyaltyCard {
    return LoyaltyCard(
        accountId,
        cardNumber,
        balance?.toAmount(),
        owner?.let { Owner(it.gender, it.firstName, it.lastName) },
        lastBalanceChangeDateTime?.toParisLocalDateTime() ?: LocalDateTime.now(),
        balanceExpiryAlert?.toBalanceExpiry(),
        locked,
    )
}
