package com.tortevio.order.online.list

import com.tortevio.core.MessageState
import app.order.ui.OrderViewState
import paging.Resource

/**
 * Each load emits LoadingState first, then RefreshList or Error.
 */
sealed class OrderOnlineListState {

	data class Error(
		val data: MessageState
	) : OrderOnlineListState()

	object LoadingState : OrderOnlineListState()

	data class RefreshList(
		val data: Resource<OrderViewState>
	) : OrderOnlineListState()

}
