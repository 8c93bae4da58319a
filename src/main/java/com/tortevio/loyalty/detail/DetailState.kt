/*
 * A sealed set of screen states, each value being exactly one subtype; the data classes hold the
 * payload their state needs, while NotConnected, LinkCard and ActionConsumed are singletons
 * carrying no data.
 */
package com.tortevio.loyalty.detail

import loyalty.ui.LoyaltyCardUi
import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider
import com.tortevio.loyalty.router.LoyaltyParameter

sealed class DetailState {
    data class Loading(val type: LoaderType) : DetailState()
    data class Error(val strategy: TextProvider) : DetailState()
    data class Cards(val cards: List<LoyaltyCardUi>) : DetailState()
    data class Vouchers(val numberOfVouchers: Int) : DetailState()
    data class NoCard(val request: LoyaltyParameter) : DetailState()
    data object NotConnected : DetailState()
    data object LinkCard : DetailState()
    data object ActionConsumed : DetailState()
}
