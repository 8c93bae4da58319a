/*
 * Bundles the event handlers for the product selector. Cart-quantity and promo actions receive an
 * UpdateQuantity, offer taps receive an OfferUiState, and the wishlist, similar-product and
 * variant taps receive the affected ProductPririVanState.
 */
package productoffer.selector.state

import app.offer.UpdateQuantity
import app.product.detail.OfferUiState

class ProductPririVanCallbacks(
    val onUpdateCartQuantity: (UpdateQuantity) -> Unit,
    val onWishlistClick: (ProductPririVanState) -> Unit,
    val onShowPriceClick: () -> Unit,
    val onSeeOfferClick: (OfferUiState) -> Unit,
    val onSimilarProductClick: (ProductPririVanState) -> Unit,
    val onAddPromoClick: (UpdateQuantity) -> Unit,
    val onChooseColorVariantClick: (ProductPririVanState) -> Unit,
    val onChooseSizeVariantClick: (ProductPririVanState) -> Unit,
)
