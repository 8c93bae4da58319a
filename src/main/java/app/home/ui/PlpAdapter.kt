/*
 * Shows a fixed list of SearchSource values as text rows, labelled by keyword for keyword sources
 * and by name for hub and shop sources. The list is set once at construction and has no replace
 * method, so a new list needs a new adapter.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TextBinding
import com.tortevio.online.plp.SearchSource

class PlpAdapter(
    private val items: List<SearchSource>,
    private val onClick: (SearchSource) -> Unit
) : RecyclerView.Adapter<PlpAdapter.PlpViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlpViewHolder {
        val binding = TextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlpViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: PlpViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class PlpViewHolder(
        private val viewBinding: TextBinding,
        private val onClick: (SearchSource) -> Unit
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: SearchSource) {
            viewBinding.root.setOnClickListener { onClick(item) }
            // Any other subtype returns early, before the label is set, but the tap listener set
            // above still reports it.
            val text = when (item) {
                is SearchSource.KeywordSource -> item.keyword
                is SearchSource.HubSource -> item.name
                is SearchSource.ShopSource -> item.name
                else -> return
            }

            viewBinding.label.text = text
        }
    }
}
