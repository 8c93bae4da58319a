package app.webbridge

import android.webkit.JavascriptInterface

/**
 * Token expired Bridge. Creates a javascript interface that invokes the optional action
 * and builds the script that dispatches the tokenExpired event with an access token.
 */
class TokenExpiredBridge(private val action: (() -> Unit)? = null) {

	/**
	 * Detail is an object with an access_token field, unlike the plain-string detail of the
	 * authentication bridge.
	 */
	fun tokenExpiredScript(accessToken: String): String {
		return "document.dispatchEvent(new CustomEvent('tokenExpired',{'detail':{'access_token':'$accessToken'}}));"
	}

	@JavascriptInterface
	fun postMessage() {
		action?.invoke()
	}

	companion object
}
