/*
 * States the payment cards screen renders: loading, empty, a mapped card list, or an error holding
 * its text provider.
 */
package com.tortevio.account.paymentcards

import com.tortevio.account_repository.model.PaymentCardUi
import com.tortevio.core.TextProvider

sealed class ViewState {
    data object Loading : ViewState()
    data object OpenEmptyState : ViewState()
    data class OpenList(val data: List<PaymentCardUi>) : ViewState()
    data class Error(val strategy: TextProvider) : ViewState()
}
