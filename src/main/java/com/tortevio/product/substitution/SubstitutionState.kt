/*
 * Sealed states for the substitution result: a list of cart lines or one of three error forms, two
 * holding a TextProvider and one an ErrorMessage.
 */
package com.tortevio.product.substitution

import com.tortevio.core.TextProvider
import app.error4.ErrorMessage
import app.offer.BffProductState as CartLine

sealed class SubstitutionState {
    data class ErrorState(val errorStrategy: TextProvider) : SubstitutionState()

    data class EmptyErrorState(val errorStrategy: TextProvider) : SubstitutionState()

    @Deprecated("Use CouponViewState.Error")
    data class LegacyErrorState(val data: ErrorMessage) : SubstitutionState()

    data class ShowList(val data: List<CartLine>) : SubstitutionState()
}
