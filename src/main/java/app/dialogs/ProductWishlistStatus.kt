/*
 * Success with either one wishlist name or a list of names; every field is nullable.
 */
package app.dialogs

sealed class ProductWishlistStatus {
    data class SuccessOne(
        val productName: String?,
        val wishlistName: String?
    ) : ProductWishlistStatus()

    data class SuccessMany(
        val productName: String?,
        val wishlistNames: List<String>?
    ) : ProductWishlistStatus()
}
