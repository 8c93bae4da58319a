/*
 * Models a list load as one of three states: loading with a loader type, success with the items,
 * or an error carrying a TextProvider.
 */
package com.tortevio.online.favorite

import app.favorite.FavoriteItem
import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider

sealed class FavoriteLoadState{
    data class LoadingState(val type: LoaderType) : FavoriteLoadState()
    data class SuccessState(val value: List<FavoriteItem>) : FavoriteLoadState()
    data class ErrorState(val strategy: TextProvider): FavoriteLoadState()
}
