/*
 * Sealed view states parallel to SubstitutionState, except the list case also carries a
 * ProductOrigin beside the suggested cart lines, and LegacyErrorState here has no deprecation
 * mark.
 */
package com.tortevio.product.substitution

import com.tortevio.core.TextProvider
import app.error4.ErrorMessage
import app.mapper.ProductOrigin
import app.offer.BffProductState as CartLine

sealed class SubstitutionViewState {
    data class ResultListState(val productOrigin: ProductOrigin, val productsSuggested: List<CartLine>) : SubstitutionViewState()
    data class ErrorState(val errorStrategy: TextProvider) : SubstitutionViewState()
    data class EmptyErrorState(val errorStrategy: TextProvider) : SubstitutionViewState()

    data class LegacyErrorState(val data: ErrorMessage) : SubstitutionViewState()
}
