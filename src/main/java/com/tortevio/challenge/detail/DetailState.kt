/*
 * States of the challenge detail screen: loading, an online or in-store product list, or a load
 * error with its text.
 */
package com.tortevio.challenge.detail

import com.tortevio.core.TextProvider

sealed class DetailState {
    data object Loading : DetailState()
    data object ShowOnlineProductsList : DetailState()
    data object ShowInstoreProductsList : DetailState()
    data class LoadingProductError(val errorStrategy: TextProvider) : DetailState()
}
