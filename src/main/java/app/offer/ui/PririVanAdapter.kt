/*
 * Shows a list of offers and gives each holder the shared OfferCallbacks. selectItem moves the
 * selected flag from the first selected offer to another one and redraws both rows.
 */
package app.offer.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PririVanBinding
import app.product.detail.Offer
import app.product.detail.OfferCallbacks

class PririVanAdapter(
    private val values: List<Offer>,
    private val pririVanActionState: OfferCallbacks
) : RecyclerView.Adapter<PririVanViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PririVanViewHolder {
        val binding = PririVanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PririVanViewHolder(binding, pririVanActionState)
    }

    override fun onBindViewHolder(holder: PririVanViewHolder, position: Int) {
        holder.bind(values[position], position)
    }

    override fun getItemCount(): Int {
        return values.size
    }

    /**
     * Choosing the row that is already selected clears and resets the same item and notifies it
     * twice. A position outside values throws after the old selection has already been cleared.
     */
    fun selectItem(position: Int) {
        val selectedItem = values.firstOrNull { it.isSelected }
        selectedItem?.isSelected = false
        if (selectedItem != null) notifyItemChanged(values.indexOf(selectedItem))
        values[position].isSelected = true
        notifyItemChanged(position)
    }
}
