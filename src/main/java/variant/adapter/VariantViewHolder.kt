/*
 * Renders one variant value into a recycled item view and sends clicks on the whole row to the
 * callback with that item. bind sets each view property unconditionally, so values from the
 * previously bound variant are overwritten.
 */
package variant.adapter

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.loadGlideImage
import app.ui.extensions.setStrikeThrough
import app.util.formatCurrency
import com.tortevio.product.variant.data.VariantValueUi
import databinding.ItemVariantBinding
import theme.PriceColorRes
import style.VariantDrawables

class VariantViewHolder(
    private val binding: ItemVariantBinding,
    private val callback: (VariantValueUi) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: VariantValueUi) {
        binding.root.setOnClickListener { callback(item) }

        binding.root.setBackgroundResource(if (item.isSelected) VariantDrawables.selectedBackground else VariantDrawables.unselectedBackground)
        // Out-of-stock variants are dimmed to 0.6 alpha, yet they still get the click listener set
        // above.
        binding.root.alpha = if (item.isSkuOutOfStock) 0.6f else 1.0f

        binding.tvLabel.text = item.name

        binding.ivIcon.isVisible = item.imageUrl != null
        binding.ivIcon.loadGlideImage(item.imageUrl)

        binding.tvPrice.text = item.price?.formatCurrency()
        // Discount colour only when enabled and oldPrice exists; otherwise black.
        binding.tvPrice.setTextColor(if (!item.isSkuOutOfStock && item.oldPrice != null) binding.root.context.getColor(
            PriceColorRes.discountedPrice
        ) else Color.BLACK)

        // The crossed-out old price is hidden when oldPrice is null, and its text then becomes
        // null too.
        binding.tvCrossedPrice.isVisible = item.oldPrice != null
        binding.tvCrossedPrice.text = item.oldPrice?.formatCurrency()
        binding.tvCrossedPrice.setStrikeThrough(true)
    }
}
