/*
 * Models what the screen shows: a list of items, or an error given either as the deprecated
 * ErrorMessage form or as a TextProvider.
 */
package com.tortevio.order.online.again

import app.error4.ErrorMessage
import app.orderagain.OrderAgainItem
import com.tortevio.core.TextProvider

sealed class OrderAgainViewState {
    data class ShowList(val data: List<OrderAgainItem>) : OrderAgainViewState()

    @Deprecated("Use OrderAgainViewState.Error")
    data class ErrorOld(val data: ErrorMessage) : OrderAgainViewState()
    data class Error(val errorStrategy: TextProvider) : OrderAgainViewState()
}
