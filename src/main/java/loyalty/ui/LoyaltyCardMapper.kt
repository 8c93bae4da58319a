/*
 * Turns loyalty card models into LoyaltyCardUi items. toCardUi derives the CardType from the card
 * number's prefix and builds the holder name unless the card is obscured. It converts any balance
 * expiry through toExpirationAlert and sets the action flags from the type.
 */
package loyalty.ui

import app.util.capitalizeEachWords
import com.tortevio.android.loyalty.model.BalanceExpiry
import com.tortevio.android.loyalty.model.LoyaltyCard
import com.tortevio.android.loyalty.model.TypeCardLoyalty
import com.tortevio.core.data.toMonetaryAmount

/**
 * True only when a holder name is present and non-empty, the number has no "XX" in any letter
 * case, and the type is BELTALIX.
 */
fun LoyaltyCardUi.isBeltalixEligible(): Boolean =
    !cardHolder.isNullOrEmpty() && !cardNumber.contains("XX", ignoreCase = true) && type == CardType.BELTALIX

/**
 * Returns null when the balance has no monetary form, so the card then carries no alert.
 */
fun BalanceExpiry.toExpirationAlert(): ExpirationAlert? = this.balance.toMonetaryAmount()?.let { monetary ->
    ExpirationAlert(
        monetaryAmount = monetary,
        expireDateTime = expiryDate,
    )
}

fun List<LoyaltyCard>.toCardUiList(
    showDefiBeltalix: Boolean
): List<LoyaltyCardUi> = map { card -> card.toCardUi(showDefiBeltalix) }

fun LoyaltyCard.toCardUi(
    showDefiBeltalix: Boolean
): LoyaltyCardUi {
    // Prefixes are checked in order; a number matching neither code falls back to BELTALIX.
    val cardType: CardType = if (this.cardNumber.startsWith(TypeCardLoyalty.AUCHAN.code, ignoreCase = true))
        CardType.ONEY_PREMIER
    else if (this.cardNumber.startsWith(TypeCardLoyalty.FINANCE.code, ignoreCase = true))
        CardType.ONEY
    else CardType.BELTALIX

    // Each present name part is prefixed with a space
    val owner = this.owner?.let {
        // An obscured card gets a null holder; otherwise missing names give an empty string, and
        // first "ann" with last "lee" gives " ann lee" before capitalizeEachWords.
        if (isObscured) null else {
            val firstName = it.firstName?.let { name -> " $name" }.orEmpty()
            val lastName = it.lastName?.let { name -> " $name" }.orEmpty()
            "$firstName$lastName".capitalizeEachWords()
        }
    }

    // showDefiBeltalix also needs the caller's flag and showCardEnable needs an unobscured card;
    // the forgot-code and forgot-card flags are true only for BELTALIX.
    val beltalixEligible = (cardType == CardType.BELTALIX)
    val showOr = (cardType == CardType.ONEY || cardType == CardType.ONEY_PREMIER)

    return LoyaltyCardUi(
        type = cardType,
        cardNumber = this.cardNumber,
        cardHolder = owner,
        amount = this.formattedAmount,
        balanceDate = this.lastBalanceChangeDatetime,
        balanceExpirationAlert = this.balanceExpiryAlert?.toExpirationAlert(),
        showDefiBeltalix = beltalixEligible && showDefiBeltalix,
        showCardEnable = !isObscured && beltalixEligible,
        forgotCodeEnable = !showOr,
        forgotCardEnable = !showOr,
    )
}
