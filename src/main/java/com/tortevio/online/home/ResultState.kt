/*
 * Models the three outcomes of loading the home page: the built page UI, a loader of a given type,
 * or an error holding a TextProvider.
 */
package com.tortevio.online.home

import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider
import app.home.store.HomePageUi

sealed class ResultState {
    data class Success(val value: HomePageUi) : ResultState()
    data class Loading(val type: LoaderType) : ResultState()
    data class Error(val strategy: TextProvider) : ResultState()
}
