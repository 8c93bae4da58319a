/*
 * The states the preference screen renders: a failure, the loaded card data with its switch, or a
 * text message.
 */
package com.tortevio.loyalty.preference

import com.tortevio.core.TextResource

internal sealed class PreferenceViewState {
    data object Exception: PreferenceViewState()
    data class InitView(val data: LoyaltyPreferenceDataUi) : PreferenceViewState()
    data class ShowMessage(
        val message: TextResource
    ): PreferenceViewState()
}
