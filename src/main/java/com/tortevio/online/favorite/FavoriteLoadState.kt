package com.tortevio.online.favorite

import app.favorite.FavoriteItem
import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider

/**
 * Sealed, so an exhaustive when must cover Loading, Success and Error.
 */
sealed class FavoriteLoadState{
    data class Loading(val type: LoaderType) : FavoriteLoadState()
    data class Success(val value: List<FavoriteItem>) : FavoriteLoadState()
    data class Error(val strategy: TextProvider): FavoriteLoadState()
}
