/*
 * Screen states for slot reservation: loading, the slots grouped by day, an error message, or a
 * successful reservation with its expiry minutes.
 */
package com.tortevio.online.slot

import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider
import slots.SlotDayUi

sealed class ViewState {
    data class Loading(val type: LoaderType) : ViewState()

    data class Success(val value: List<SlotDayUi>) : ViewState()

    data class Error(val strategy: TextProvider) : ViewState()

    data class SlotSavedWithSuccess(val saveMinutes: Int) : ViewState()

}
