package app.webbridge

import android.webkit.JavascriptInterface

/**
 * Action Bridge. Creates a javascript interface that invokes the provided action when postMessage is invoked.
 *
 * @param action that is performed when the javascript post is invoked.
 */
class ActionBridge(private val action: () -> Unit) {
	/**
	 * Called from page JavaScript on a WebView background thread, not the main thread.
	 */
	@JavascriptInterface
	fun postMessage() {
		action.invoke()
	}

	companion object
}
