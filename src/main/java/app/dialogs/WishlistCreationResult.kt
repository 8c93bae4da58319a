/*
 * Only outcome is Success, with a non-null wishlist name and id.
 */
package app.dialogs

sealed class WishlistCreationResult {
    data class Success(
        val wishlistName: String,
        val wishlistId: String
    ) : WishlistCreationResult()
}
