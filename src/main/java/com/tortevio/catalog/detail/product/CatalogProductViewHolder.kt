/*
 * Fills one product card in a RecyclerView list from a CatalogProductUi.Product item. The views
 * are filled from the item's product. The card gets two tap targets. A tap on the image sends the
 * product to onClickListenerAddWishlist, and a tap on the whole card sends the item to callback.
 */
package com.tortevio.catalog.detail.product

import androidx.recyclerview.widget.RecyclerView
import com.tortevio.catalog.detail.product.detail.CatalogProductBinding
import app.catalog.binding.ProductCardBinding
import app.res.DimenRes
import theme.PriceColorRes
import app.ui.extensions.setStrikeThrough
import app.ui.extensions.setTextColorRes
import app.util.getViewContext
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.setTextOrHide

class CatalogProductViewHolder(
    private val binding: ProductCardBinding,
    private val callback: (CatalogProductUi.Product) -> Unit,
    private val onClickListenerAddWishlist: (CatalogProductBinding) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CatalogProductUi.Product) {
        binding.icon.loadRoundedImage(item.product.imageUrl, getViewContext().resources.getDimension(DimenRes.productImageRadius).toInt(), true)
        binding.titleText.setTextOrHide(item.product.name)

        binding.subtitleText.setTextOrHide(item.product.getDiscount())
        with(binding.priceText) {
            setTextOrHide(item.product.getPrice())
            // A missing old price means getOldPrice returned null, so the plain colour is used.
            // That happens when priceCrossed is absent or is not a number.
            setTextColorRes(if (item.product.getOldPrice() == null) PriceColorRes.regular else PriceColorRes.discounted)
        }

        binding.oldPriceText.setTextOrHide(item.product.getOldPrice())
        // The strike-through is set on every bind, even when the old price text ends up hidden.
        binding.oldPriceText.setStrikeThrough(true)

        // The listeners are set again on every bind, so a recycled holder reports the item it
        // shows now.
        binding.image.setOnClickListener {
            onClickListenerAddWishlist(item.product)
        }
        binding.root.setOnClickListener {
            callback(item)
        }
    }
}
