package filter.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabelBinding

/**
 * Binds no data and only holds the inflated row layout.
 */
class EmptyViewHolder(
    private val binding: LabelBinding,
) : RecyclerView.ViewHolder(binding.root)
