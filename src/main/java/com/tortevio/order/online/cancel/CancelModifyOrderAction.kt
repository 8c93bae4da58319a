/*
 * Actions that the cancel/modify order sheet emits; the only one opens a web view URL.
 */
package com.tortevio.order.online.cancel

sealed class CancelModifyOrderAction {
    data class OpenWebView(
        val url: String,
    ) : CancelModifyOrderAction()
}
