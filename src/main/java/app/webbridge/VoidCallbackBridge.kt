/*
 * Runs the action each time JavaScript calls postMessage on this interface.
 */
package app.webbridge

import android.webkit.JavascriptInterface

class VoidCallbackBridge(private val action: () -> Unit) {
	@JavascriptInterface
	fun postMessage() {
		action.invoke()
	}

	companion object
}
