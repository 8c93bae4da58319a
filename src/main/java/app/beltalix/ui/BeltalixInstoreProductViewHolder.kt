/*
 * Fills one in-store product row: the label goes to the subtitle through setTextOrHide, and the
 * title shows the EAN formatted into the product_ean string resource.
 */
package app.beltalix.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LocateMapHeaderBinding
import app.util.getViewContext
import app.ui.extensions3.setTextOrHide
import com.tortevio.defiwaaoh.R
import com.tortevio.defiwaaoh.model.BeltalixInstoreProduct

class BeltalixInstoreProductViewHolder(private val binding: LocateMapHeaderBinding): RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: BeltalixInstoreProduct) {
        binding.subtitleText.setTextOrHide(item.label)
        binding.titleText.text = getViewContext().getString(R.string.product_ean, item.ean)
    }
}
