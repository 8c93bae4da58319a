/*
 * Binds a header row by resolving the item's text resource against the row's context on each bind.
 */
package app.voucher.ui

import androidx.recyclerview.widget.RecyclerView
import app.voucher.databinding.VoucherHeaderBinding
import com.tortevio.core.TextResource
import com.tortevio.voucher.model.data.VoucherUi

class VoucherHeaderViewHolder(private val binding: VoucherHeaderBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(item: VoucherUi.Header) {
        val label: TextResource = item.label
        binding.label = label.resolve(itemView.context)
    }
}
