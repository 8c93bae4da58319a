package com.tortevio.product.substitution

import com.tortevio.core.TextProvider
import app.error4.ErrorMessage
import app.mapper.ProductOrigin
import offer.CartLine

sealed class SubstitutionViewState {
    /**
     * Unlike SubstitutionState.ShowList, this also carries the ProductOrigin alongside the
     * suggested lines.
     */
    data class ShowResultList(val productOrigin: ProductOrigin, val productsSuggested: List<CartLine>) : SubstitutionViewState()
    data class Error(val errorStrategy: TextProvider) : SubstitutionViewState()
    data class ErrorEmpty(val errorStrategy: TextProvider) : SubstitutionViewState()

    data class ErrorOld(val data: ErrorMessage) : SubstitutionViewState()
}
