/*
 * Binds Heading rows into a RecyclerView, and each row can expand. Tapping a row's container runs
 * selectHeading, which toggles the tapped heading and any heading already selected, then pushes
 * the new state straight into visible holders. A row with a non-blank image URL also passes its
 * Heading to the callback when clicked.
 */
package app.catalog.productdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.binding.CollapsibleItemBinding
import app.viewholder.BindingViewHolder

internal class HeadingsAdapter(private val headings: List<Heading>,
                               private val callback: (Heading) -> Unit): RecyclerView.Adapter<HeadingsAdapter.HeadingViewHolder>() {

    override fun onBindViewHolder(holder: HeadingViewHolder, position: Int) {
        holder.bind(headings[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadingViewHolder {
        val binding = CollapsibleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeadingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return headings.size
    }

    /**
     * Set only while the adapter is attached, so selectHeading can reach visible holders. A row
     * that is off screen returns no holder and picks up its state from bind when it is redrawn.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    private fun selectHeading(item: Heading) {
        for (position in headings.indices) {
            val heading = headings[position]
            // An open heading and the tapped one both flip. Tapping a closed row closes the open
            // one and opens the tapped one, while tapping the open row just closes it.
            if (heading.selected != false || heading == item) {
                heading.markSelected()
                val holder = recyclerView?.findViewHolderForAdapterPosition(position) as? HeadingViewHolder
                holder?.binding?.setExpanded(heading.selected)
            }
        }
    }

    internal inner class HeadingViewHolder(binding: CollapsibleItemBinding) : BindingViewHolder<CollapsibleItemBinding, Heading>(binding) {

        override fun bind(item: Heading) {
            binding.setHeading(item)
            binding.setExpanded(item.selected)
            if (item.imageUrl != null && !item.imageUrl.isBlank()) {
                binding.setClickListener { callback.invoke(item) }
            }
            binding.container.setOnClickListener { selectHeading(item) }
        }

    }

}
