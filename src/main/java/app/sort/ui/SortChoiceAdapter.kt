/*
 * Lists sort options as radio-button rows and reports a tapped option to the click listener. The
 * list starts empty and is replaced wholesale by submitItems.
 */
package app.sort.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sort.databinding.ItemSortChoiceBinding
import com.tortevio.core.route.dialog.SortChoiceUi

class SortChoiceAdapter(
    private val onItemClickListener: (SortChoiceUi) -> Unit
) : RecyclerView.Adapter<SortChoiceAdapter.SortChoiceViewHolder>() {

    private var items: List<SortChoiceUi> = emptyList()

    inner class SortChoiceViewHolder(
        private val binding: ItemSortChoiceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SortChoiceUi) {
            // The radio button gets its own listener because, being clickable, it takes taps on
            // itself away from the row's listener.
            binding.root.setOnClickListener { onItemClickListener(item) }

            binding.sortRadioButton.apply {
                setOnClickListener { onItemClickListener(item) }
                text = item.sortLabel
                // Setting the check from isSelected on every bind keeps a recycled row from
                // showing the previous item's state.
                isChecked = item.isSelected
            }
        }
    }

    fun submitItems(data: List<SortChoiceUi>) {
        items = data
        // notifyDataSetChanged rebinds every row, with no diffing of the old and new lists.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortChoiceViewHolder {
        val binding = ItemSortChoiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SortChoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SortChoiceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
