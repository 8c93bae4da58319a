package variant.adapter

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.loadGlideImage
import app.ui.extensions.setStrikeThrough
import com.tortevio.product.variant.data.VariantValueUi
import databinding.ItemVariantBinding
import theme.PriceColorRes
import style.VariantDrawables

class VariantViewHolder(
    private val binding: ItemVariantBinding,
    private val callback: (VariantValueUi) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: VariantValueUi) {
        // Rebinding resets the listener so a recycled view reports its current item.
        binding.root.setOnClickListener { callback(item) }

        binding.root.setBackgroundResource(if (item.selected) VariantDrawables.selectedBackground else VariantDrawables.unselectedBackground)
        // Disabled variants are dimmed but remain clickable.
        binding.root.alpha = if (item.disable) 0.6f else 1.0f

        binding.tvLabel.text = item.label

        binding.ivIcon.isVisible = item.urlImage != null
        binding.ivIcon.loadGlideImage(item.urlImage)

        binding.tvPrice.text = item.priceLabel.resolve(binding.root.context)
        // Discount colour only when enabled and crossedPrice exists; otherwise black.
        binding.tvPrice.setTextColor(if (!item.disable && item.crossedPrice != null) binding.root.context.getColor(
            PriceColorRes.discountedPrice
        ) else Color.BLACK)

        // Visibility follows crossedPriceLabel, while the price colour follows crossedPrice.
        binding.tvCrossedPrice.isVisible = item.crossedPriceLabel != null
        binding.tvCrossedPrice.text = item.crossedPriceLabel
        binding.tvCrossedPrice.setStrikeThrough(true)
    }
}
