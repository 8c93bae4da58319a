package app.webbridge

import android.webkit.JavascriptInterface

/**
 * Authentication Bridge. Creates a javascript interface that invokes the optional action
 * and builds the script that sends the access token back to the page.
 */
class AuthenticationBridge(private val action: (() -> Unit)? = null) {

	/**
	 * Dispatches MobileAppBridge_authenticationInfo_response with the token as a single-quoted
	 * string detail.
	 */
	fun authenticationResponseScript(accessToken: String): String {
		return "document.dispatchEvent(new CustomEvent('MobileAppBridge_authenticationInfo_response',{'detail':'$accessToken'}));"
	}

	/**
	 * Does nothing when no action was supplied.
	 */
	@JavascriptInterface
	fun postMessage() {
		action?.invoke()
	}

	companion object
}
