/*
 * Navigation and webview actions that the order detail view model emits on its action stream, each
 * carrying the IDs, store reference, dialog arguments or URL that the screen needs.
 */
package com.tortevio.order.online.detail.auchan

import com.tortevio.core.route.dialog.AddProductZendevanBottomSheetDialogArgs

sealed class OrderDetailAction {
	data class OpenCancelView(
		val orderId: String,
		val subOrderId: String,
		val deliveryCode: String?,
		val deliveryStoreReference: String?,
	) : OrderDetailAction()

	data class OpenReBuyView(
		val orderId: String,
		val subOrderId: String,
	) : OrderDetailAction()

	data class NewProductTypeInCart(
		val data: AddProductZendevanBottomSheetDialogArgs,
	) : OrderDetailAction()

	data class OpenWebview(
		val url: String,
		val showTabBar: Boolean,
	) : OrderDetailAction()
}
