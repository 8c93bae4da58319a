package com.tortevio.android.wishlist.add.product

/**
 * One-shot actions the sheet reacts to. Any other subtype is ignored by the sheet.
 */
sealed class ActionState {
    /**
     * Update wish lists with the new items
     * @param productName product name
     * @param wishlistNameList : list of wish list to do the update
     */
    data class UpdateWishlist(
        val productName: String,
        val wishlistNameList: List<String>
    ) : ActionState()

    /**
     * Asks the UI to open the wishlist creation sheet
     */
    object CreateWishlistAction : ActionState()

    /**
     * dismisses the bottom sheet
     */
    object DismissAction : ActionState()
}
