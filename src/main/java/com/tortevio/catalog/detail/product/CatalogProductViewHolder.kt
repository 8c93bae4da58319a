package com.tortevio.catalog.detail.product

import androidx.recyclerview.widget.RecyclerView
import com.tortevio.catalog.detail.product.detail.CatalogProductBinding
import app.catalog.binding.ProductCardBinding
import app.res.DimenRes
import theme.PriceColorRes
import app.ui.extensions.setStrikeThrough
import app.ui.extensions.setTextColorRes
import util.getViewContext
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.setTextOrHide

class CatalogProductViewHolder(
    private val binding: ProductCardBinding,
    private val callback: (CatalogProductUi.Product) -> Unit,
    private val onClickListenerAddWishlist: (CatalogProductBinding) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CatalogProductUi.Product) {
        // The radius dimension is truncated to whole pixels.
        binding.ivIcon.loadRoundedImage(item.product.imageUrl, getViewContext().resources.getDimension(DimenRes.productImageRadius).toInt(), true)
        binding.tvNameProduct.setTextOrHide(item.product.name)

        binding.tvFlaps.setTextOrHide(item.product.getDiscount())
        with(binding.tvPrice) {
            setTextOrHide(item.product.getPrice())
            // A missing or unparsable old price means no discount, so the regular colour is used;
            // otherwise the discounted one.
            setTextColorRes(if (item.product.getOldPrice() == null) PriceColorRes.regular else PriceColorRes.discounted)
        }

        binding.tvOldPrice.setTextOrHide(item.product.getOldPrice())
        binding.tvOldPrice.setStrikeThrough(true)

        // Listeners are reset on every bind because the holder is recycled and must not keep a
        // previous item.
        binding.image.setOnClickListener {
            onClickListenerAddWishlist(item.product)
        }
        binding.root.setOnClickListener {
            callback(item)
        }
    }
}
