/*
 * Serializable model of one loyalty card: fixed flags and identifiers, plus nullable account,
 * balance, expiry and owner details. Every nullable field is marked Required, so its key must
 * appear in decoded input even when its value is null.
 */
package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
public class AppLoyaltyV3(
    public val type: AppLoyaltyV3CardType,
    @Required
    public val accountId: String? = null,
    public val cardNumber: String,
    public val activated: Boolean,
    public val pinRequired: Boolean,
    public val locked: Boolean,
    @Required
    public val balance: AppLoyaltyV3Balance? = null,
    @Required
    @Serializable(with = InstantIso8601Serializer::class)
    public val lastBalanceChangeDateTime: Instant? = null,
    @Required
    public val balanceExpiry: List<AppLoyaltyV3BalanceExpiry>? = emptyList(),
    @Required
    public val balanceExpiryAlert: AppLoyaltyV3BalanceExpiry? = null,
    @Required
    public val owner: AppLoyaltyV3Owner? = null,
)
