/*
 * Two screen states: sign-in required, or a card number to show.
 */
package com.tortevio.loyalty

sealed class LoyaltyScanCardViewState {
    object SignInRequiredState : LoyaltyScanCardViewState()

    data class ShowCard(val cardNumber: String?) : LoyaltyScanCardViewState()
}
