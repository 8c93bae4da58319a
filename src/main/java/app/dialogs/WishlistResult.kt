/*
 * Either the singleton Empty, or Error with optional name and id.
 */
package app.dialogs

sealed class WishlistResult {
    object Empty : WishlistResult()

    data class Error(
        val wishlistName: String?,
        val wishlistId: String?
    ) : WishlistResult()
}
