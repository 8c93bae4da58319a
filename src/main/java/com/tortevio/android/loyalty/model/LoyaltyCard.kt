package com.tortevio.android.loyalty.model

import com.tortevio.core.data.Amount
import com.tortevio.core.data.toMonetaryAmount
import java.time.LocalDateTime

/**
 * A loyalty card of the signed-in user, as the app shows and stores it.
 */
data class LoyaltyCard(
    val id: String? = null,
    val cardNumber: String,
    val balance: Amount? = null,
    val owner: Owner? = null,
    val lastBalanceChangeDatetime: LocalDateTime = LocalDateTime.now(),
    val balanceExpiryAlert: BalanceExpiry? = null,
    val locked: Boolean = false,
) {
    /**
     * Whether the [cardNumber] is masked with "x" characters
     */
    val isObscured: Boolean
        get() = cardNumber.contains("x", ignoreCase = true)

    val formattedAmount: String?
        get() = balance?.toMonetaryAmount()?.format()
}
