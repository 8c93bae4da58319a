/*
 * Holder for a badge layout row that binds no data.
 */
package app.favorite

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemBadgeBinding

class PlaceholderViewHolder(binding: ItemBadgeBinding) : RecyclerView.ViewHolder(binding.root)
