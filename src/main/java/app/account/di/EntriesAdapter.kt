/*
 * Renders a fixed list of EntriesItem in a RecyclerView using two row layouts, one for headers and
 * one for entries. getItemViewType turns each item into a code, onCreateViewHolder picks the
 * layout from that code, and onBindViewHolder hands the item to the matching holder. The list is
 * set in the constructor and cannot be replaced afterwards. The entry holder sets the row
 * background, label, icon, click action, mandatory marker and an optional count.
 */
package app.account.di

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.setVisible
import com.tortevio.account.model.EntriesItem
import com.tortevio.account.model.EntriesItemType
import entriesbinding.EntryItemBinding
import entriesbinding.HeaderItemBinding
import res.ResourceHelper
import designsystem.AppDrawables

class EntriesAdapter(
    private val items: List<EntriesItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    /**
     * The codes are 0 for Entry and 1 for Header, and they must match the branches in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is EntriesItem.Entry -> 0
            is EntriesItem.Header -> 1
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            // Only code 1 gets the header layout. Code 0, and any other value, falls through to
            // the entry layout.
            1 -> {
                val binding = HeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }
            else -> {
                val binding = EntryItemBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                EntryViewHolder(binding)
            }
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Both casts are safe casts. If a holder does not match its item, binding is silently
        // skipped and the row keeps whatever it showed before.
        when (val item = items[position]) {
            is EntriesItem.Entry -> (holder as? EntryViewHolder)?.bindEntry(item)
            is EntriesItem.Header -> (holder as? HeaderViewHolder)?.bindHeader(item)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class HeaderViewHolder(private val binding: HeaderItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bindHeader(item: EntriesItem.Header) {
            // title is an optional string resource id. When it is null the text is set to an empty
            // string, so a recycled header does not keep its previous title.
            binding.itemHeaderTitle.text = item.title?.let { itemView.context.getString(it) } ?: ""
        }
    }

    inner class EntryViewHolder(private val binding: EntryItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        fun bindEntry(item: EntriesItem.Entry) {
            // Chooses one of three background drawables from the item's position type, Top, Center
            // or Bottom.
            val background = when (item.types) {
                EntriesItemType.Top -> AppDrawables.entryBackgroundTop
                EntriesItemType.Center -> AppDrawables.entryBackgroundCenter
                EntriesItemType.Bottom -> AppDrawables.entryBackgroundBottom
            }
            itemView.setBackgroundResource(background)
            binding.itemEntryText.text = itemView.context.getString(item.label)
            binding.itemEntryIcon
                .setImageDrawable(
                    ResourceHelper.getDrawable(
                        itemView.context,
                        item.icon
                    )
                )
            // The listener is replaced on every bind, so a recycled row always runs the action of
            // the item it now shows.
            itemView.setOnClickListener {
                item.action()
            }

            binding.itemComplete.setVisible(item.isMandatory)

            // Show the end number only when it is positive
            item.indicatorEntry
                ?.takeIf { it.toInt() > 0 }
                ?.let {
                    // For example, an indicator of 4 shows "4". A null, 0 or negative value goes
                    // to the run branch, which hides the text so a recycled row does not show a
                    // stale count.
                    binding.itemEntryEndText.text = it.toString()
                    binding.itemEntryEndText.setVisible(true)
                }
                ?: run { binding.itemEntryEndText.setVisible(false) }
        }
    }
}
