/*
 * Turns the origin and price text from a JavaScript postMessage call into a CheckoutTotal handed
 * to the action.
 */
package app.webbridge

import android.webkit.JavascriptInterface

class TotalPriceBridge(private val action: (CheckoutTotal) -> Unit) {
	@JavascriptInterface
	fun postMessage(origin: String, totalPrice: String?, backofficeReference: String) {
		action.invoke(CheckoutTotal.create(origin, totalPrice))
	}

	companion object
}
