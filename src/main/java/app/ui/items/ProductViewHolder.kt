/*
 * Shows a product in the carousel by passing its state, together with the adapter's callbacks, to
 * the card view's own bind method.
 */
package app.ui.items

import androidx.recyclerview.widget.RecyclerView
import app.bundle.ProductCardView
import app.offer.BffProductState
import app.offer.ProductCallbacks

class ProductViewHolder(

    private val binding: ProductCardView,
    private val productActionUI: ProductCallbacks

) : RecyclerView.ViewHolder (binding){
    fun bind(item:BffProductState) = with(binding) {
        // Each bind builds a fresh ProductCallbacks that copies twelve callbacks from
        // productActionUI. The hub position is fixed at 0, and the position is read from
        // absoluteAdapterPosition when bind runs.
        binding.bind(
            data = item,
            callback = ProductCallbacks(
                onProductClick = productActionUI.onProductClick,
                onUpdateCartQuantity = productActionUI.onUpdateCartQuantity,
                onWishlistClick = productActionUI.onWishlistClick,
                onShowPriceClick = productActionUI.onShowPriceClick,
                onSeeOfferClick = productActionUI.onSeeOfferClick,
                onSimilarProductClick = productActionUI.onSimilarProductClick,
                onAddPromoClick = productActionUI.onAddPromoClick,
                onTrackClick = productActionUI.onTrackClick,
                onOpenPririVan = productActionUI.onOpenPririVan,
                onHeaderFlapClicked = productActionUI.onHeaderFlapClicked,
                onOpenStoreLocator = productActionUI.onOpenStoreLocator,
                onViewed = productActionUI.onViewed

                ),
            hubPosition = 0,
            position = absoluteAdapterPosition
        )
    }

    }
