/*
 * Shows a fixed list of search sources, one text row each. The list is given at construction and
 * nothing here updates it. Each holder shows the shop name, hub name or keyword, and passes clicks
 * to the callback with the bound item.
 */
package plpadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SingleTextBinding
import com.tortevio.online.plp.SearchSource

/**
 * Row of the page's filter headers: the categories, hubs and keywords to open from this list.
 */
class FilterHeaderAdapter(
    private val items: List<SearchSource>,
    private val onHeaderClick: (SearchSource) -> Unit
) : RecyclerView.Adapter<FilterHeaderAdapter.HeaderViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder =
        HeaderViewHolder(SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Inner so holders can reach the adapter's onHeaderClick callback.
     */
    inner class HeaderViewHolder(private val viewBinding: SingleTextBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: SearchSource) {
            // The when has no else branch, so it must cover every SearchSource subtype, and a new
            // subtype needs a branch here.
            viewBinding.text.text = when (item) {
                is SearchSource.ShopSource -> item.name
                is SearchSource.HubSource -> item.name
                is SearchSource.KeywordSource -> item.keyword
            }
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows, not the one it was created for.
            viewBinding.root.setOnClickListener { onHeaderClick(item) }
        }
    }
}
