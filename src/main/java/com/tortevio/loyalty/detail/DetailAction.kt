/*
 * A sealed hierarchy of one-off actions, so a `when` over DetailAction can be exhaustive; each
 * data class carries only the values its handler needs, and the two objects carry none.
 */
package com.tortevio.loyalty.detail

import com.tortevio.android.loyalty.model.Passkit
import androidx.navigation.NavOptions

sealed class DetailAction {
    data class OpenShowCard(val cardNumber: String) : DetailAction()
    data class OpenPreference(val accountId: String) : DetailAction()
    data class OpenVoucher(val cardNumber: String) : DetailAction()
    data class OpenDefiBeltalix(val loyaltyCardNumber: String) : DetailAction()
    /**
     * Unlike OpenDefiBeltalix, this carries no card number.
     */
    data object OpenDefiBeltalixWithDefaultLoyaltyCard : DetailAction()
    data class OpenOrderInStore(val cardNumber: String, val rcwId: String) : DetailAction()
    /**
     * navOptions defaults to null, so an OpenUrl can be built from a URL alone; equality compares
     * both fields.
     */
    data class OpenUrl(val url: String, val navOptions: NavOptions? = null) : DetailAction()
    data class AddToGoogleWallet(val passkit: Passkit) : DetailAction()
    data object SignIn : DetailAction()
}
