/*
 * Maps the shared preferences transfer object to the app's LoyaltyV3Preferences model.
 */
@file:JvmName("LoyaltyCardPreferencesKt")

package com.tortevio.android.loyalty.model

import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3PreferencesCTO

fun AppLoyaltyV3PreferencesCTO.toLoyaltyV3Preferences(): LoyaltyV3Preferences {
    // A null account id or card number becomes an empty string.
    return LoyaltyV3Preferences(
        accountId = accountId ?: "",
        cardNumber = cardNumber ?: "",
        isDematerialized = dematerializedReceiptEnabled
    )
}
