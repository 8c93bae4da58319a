package com.tortevio.loyalty.preference

import K.l0_2

/**
 * The two holders are written in place by the view model after loading and after each update
 * attempt.
 */
internal data class LoyaltyPreferenceDataUi(
    val isChecked: l0_2<Boolean>,
    val showError: l0_2<Boolean>,
    val switchOnClickListener: (Boolean) -> Unit,
    val firstDescription: CardDescription,
    val secondDescription: CardDescription
)
