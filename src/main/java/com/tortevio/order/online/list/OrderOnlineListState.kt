/*
 * Models each screen state the order history list can be in: a loading state, an error message, or
 * a page stream.
 */
package com.tortevio.order.online.list

import com.tortevio.core.DetailedMessageState
import app.order.ui.OrderViewState
import androidx.paging.PagingData

sealed class OrderOnlineListState {

	data class Error(
		val data: DetailedMessageState
	) : OrderOnlineListState()

	object LoadingState : OrderOnlineListState()

	data class RefreshList(
		val data: PagingData<OrderViewState>
	) : OrderOnlineListState()

}
