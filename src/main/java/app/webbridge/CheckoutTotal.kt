/*
 * Tags a checkout total by origin: "SCAN2GO" gives S2G and any other origin gives Lark.
 */
package app.webbridge

sealed class CheckoutTotal {

	data class S2G(val totalPrice: Double): CheckoutTotal()
	data class Lark(val totalPrice: Double): CheckoutTotal()

	companion object {
		fun create(origin: String, totalPrice: String?): CheckoutTotal {
			// Missing or non-numeric price text becomes 0.0 instead of failing.
			val price = totalPrice?.toDoubleOrNull() ?: 0.0
			return when(origin) {
				"SCAN2GO" -> S2G(price)
				else -> Lark(price)
			}
		}
	}
}
