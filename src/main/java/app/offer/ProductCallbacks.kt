/*
 * Groups the handlers a product view calls for clicks, cart quantity changes, wishlist, promo,
 * tracking and header flap events. Most pass the affected BffProductState, and those that need it
 * also pass a list position.
 */
package app.offer

/**
 * onViewed alone has a default, a no-op lambda, so callers may leave it out.
 */
data class ProductCallbacks(
    val onProductClick: (product: BffProductState) -> Unit,
    val onUpdateCartQuantity: (quantity: UpdateQuantity, product: BffProductState) -> Unit,
    val onWishlistClick: (product: BffProductState, position: Int) -> Unit,
    val onShowPriceClick: (product: BffProductState) -> Unit,
    val onSeeOfferClick: (product: BffProductState) -> Unit,
    val onSimilarProductClick: (product: BffProductState) -> Unit,
    val onAddPromoClick: (quantity: UpdateQuantity) -> Unit,
    val onTrackClick: (cartActionData: CartAction, product: BffProductState, position: Int) -> Unit,
    val onOpenPririVan: (product: BffProductState) -> Unit,
    val onOpenStoreLocator: (product: BffProductState) -> Unit,
    val onHeaderFlapClicked: (flapState: ProductFlapState) -> Unit,
    val onViewed: (product: BffProductState) -> Unit = {}
)
