package loyalty.ui

import java.time.LocalDateTime

/**
 * The four flags below are always false for non-BELTALIX cards, as the mapper sets them.
 */
data class LoyaltyCardUi(
    val type: CardType, // beltalix, oney premier, oney
    val cardNumber: String,
    val cardHolder: String?,
    val amount: String?,
    val balanceDate: LocalDateTime,
    val balanceExpirationAlert: ExpirationAlert?,

    // si BELTALIX seulement
    val showDefiBeltalix: Boolean,
    val showCardEnable: Boolean,
    val forgotCodeEnable: Boolean,
    val forgotCardEnable: Boolean,
)
