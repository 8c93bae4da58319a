package com.tortevio.account_repository.model

import fr.tortevio.mobileapps.account.shared.v0.AppAccountBankCard
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaInstant

/**
 * A saved bank card as the payment cards list shows it: its name and holder, the month
 * it ends with ("MM/yy", in the device's zone) and whether it has expired.
 */
data class PaymentCardUi(
    val id: String,
    val cardName: String,
    val holderName: String,
    val expiry: String,
    val isExpired: Boolean,
)

fun List<AppAccountBankCard>.toPaymentCardUi(): List<PaymentCardUi> = map { card ->
    PaymentCardUi(
        id = card.id,
        cardName = card.cardName,
        holderName = card.holderName,
        expiry = DateTimeFormatter.ofPattern("MM/yy").format(card.expirationDate.toJavaInstant().atZone(ZoneId.systemDefault())),
        isExpired = card.isExpired,
    )
}
