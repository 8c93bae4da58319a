/*
 * JavaScript's postMessage runs the action, or does nothing when the action is null.
 */
package app.webbridge

import android.webkit.JavascriptInterface

class OptionalActionBridge(private val action: (() -> Unit)?) {
	@JavascriptInterface
	fun postMessage() {
		action?.invoke()
	}

	companion object
}
