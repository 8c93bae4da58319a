/*
 * Bundles what the preference screen draws: two mutable flags the view model writes, the switch
 * callback and two card texts.
 */
package com.tortevio.loyalty.preference

import androidx.compose.runtime.MutableState

internal data class LoyaltyPreferenceDataUi(
    val isChecked: MutableState<Boolean>,
    val showError: MutableState<Boolean>,
    val switchOnClickListener: (Boolean) -> Unit,
    val firstDescription: CardDescription,
    val secondDescription: CardDescription
)
