/*
 * Groups the callbacks a product detail screen raises, each typed by the data it hands back, such
 * as an image list with an index or a quantity update.
 */
package app.product.detail

import app.offer.SellerMarketPlace
import app.offer.UpdateQuantity

class ProductActions(
    val onProductImageClick: (List<String>, Int) -> Unit,
    val onUpdateCartQuantity: (UpdateQuantity) -> Unit,
    val onWishlistClick: (ProductDetailUi) -> Unit,
    val onShowPriceClick: (ProductDetailUi) -> Unit,
    val onSeeOfferClick: (OfferUiState) -> Unit,
    val onSimilarProductClick: (ProductDetailUi) -> Unit,
    val onSellerClick: (SellerMarketPlace) -> Unit,
    val onAddPromoClick: (UpdateQuantity) -> Unit,
    val onChooseVariantClick: (VariantClickUi) -> Unit,
    val onOpenTechnicalFile: (String) -> Unit,

    )
