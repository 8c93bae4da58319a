package com.tortevio.android.loyalty.model

import com.tortevio.core.data.Amount
import java.time.LocalDateTime

/**
 * Model representing a loyalty card from the BFF.
 *
 * @property type String representing the type of card.
 * @property accountId Id of the account the card is associated with.
 * @property cardNumber Card number.
 * @property activated Whether or not the card is activated.
 * @property pinRequired Whether or not the card requires a pin.
 * @property lastBalanceChangeDatetime The date of the last balance change.
 * @property locked Whether or not the card is locked.
 * @property balance The balance of the card.
 * @property owner The owner of the card.
 * @property balanceExpiry The expiry of the card balance.
 */
data class LoyaltyCardBff(
    val type: String,
    val accountId: String,
    val cardNumber: String,
    val activated: Boolean,
    val pinRequired: Boolean,
    var lastBalanceChangeDatetime: LocalDateTime = LocalDateTime.now(),
    val locked: Boolean,
    val balance: Amount,
    val owner: Owner,
    val balanceExpiry: List<BalanceExpiry>?,
)
