/*
 * Holds an amount of money and the date-time at which it expires.
 */
package loyalty.ui

import com.tortevio.core.data.MonetaryAmount

import java.time.LocalDateTime

data class ExpirationAlert(
    val monetaryAmount: MonetaryAmount,
    val expireDateTime: LocalDateTime
)
