/*
 * Forwards the string that JavaScript passes to postMessage, unchanged, to the action.
 */
package app.webbridge

import android.webkit.JavascriptInterface

class StringCallbackBridge(private val action: (message: String) -> Unit) {
	@JavascriptInterface
	fun postMessage(detail: String) {
		action.invoke(detail)
	}

	companion object
}
