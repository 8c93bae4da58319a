/*
 * Screen states pushed by the order detail view model: loading, a load error with retry, the
 * loaded detail, and the two outcomes of an invoice download.
 */
package com.tortevio.order.online.detail.auchan

import com.tortevio.core.TextProvider
import java.io.File
import app.order.mapping.OrderDetailUi

sealed class OrderDetailViewState {
	object LoadingState : OrderDetailViewState()

	data class Error(
		val template: TextProvider,
	) : OrderDetailViewState()

	data class Show(
		val data: OrderDetailUi,
	) : OrderDetailViewState()

	data class InVoiceError(
		val template: TextProvider,
	) : OrderDetailViewState()

	data class InVoiceSuccess(
		val data: File
	) : OrderDetailViewState()
}
