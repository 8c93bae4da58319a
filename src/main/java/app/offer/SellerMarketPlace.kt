/*
 * Builds a seller's path: "Big Shop" with reference 42 gives "/big-shop/vm-42".
 */
package app.offer

data class SellerMarketPlace(
	private val id: String,
	private val storeReferenceId: String,
	val name: String,
) {
	fun buildUrl(): String = "/${name.lowercase()}".replace(" ", "-") +
		"/vm-$storeReferenceId"
}
