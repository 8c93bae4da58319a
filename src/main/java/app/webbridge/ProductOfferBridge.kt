package app.webbridge

import android.webkit.JavascriptInterface

/**
 * Product offer interface provides product and offer id following a javascript invocation.
 *
 * @param action this action is performed after the javascript invocation containing the product and offer id.
 */
class ProductOfferBridge(private val action: (productId: String, offerId: String) -> Unit) {
	/**
	 * Both ids come from page JavaScript as strings and are passed on in the same order.
	 */
	@JavascriptInterface
	fun postMessage(productId: String, offerId: String) {
		action.invoke(productId, offerId)
	}

	companion object
}
