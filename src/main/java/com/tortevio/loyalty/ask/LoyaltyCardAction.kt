/*
 * Navigation actions the ask screen's view model sends its fragment.
 */
package com.tortevio.loyalty.ask

sealed class LoyaltyCardAction {

    data object RedirectToDetailLoyaltyCard : LoyaltyCardAction()

}
