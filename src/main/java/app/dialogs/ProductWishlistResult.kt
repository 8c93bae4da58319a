/*
 * Two success outcomes: one wishlist name or a list of names, all fields nullable.
 */
package app.dialogs

sealed class ProductWishlistResult {
    data class SuccessOne(
        val productName: String?,
        val wishlistName: String?
    ) : ProductWishlistResult()

    data class SuccessMany(
        val productName: String?,
        val wishlistNames: List<String>?
    ) : ProductWishlistResult()
}
