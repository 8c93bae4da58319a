/*
 * RecyclerView adapter that shows a fixed list of store services as catalog cards. A card click
 * calls onItemClick with the bound item as receiver. The list comes only from the constructor, so
 * the rows change only with a new adapter.
 */
package app.storeservices

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.CatalogCardBinding
import app.ui.extensions.setVisible
import com.tortevio.android.store.model.AppStoreServiceUi

class ServiceListAdapter(
    private val services: List<AppStoreServiceUi>,
    private val onItemClick: AppStoreServiceUi.() -> Unit
) : RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder>() {

    /**
     * Created from the first parent's context and reused for every later view holder.
     */
    private lateinit var layoutInflater: LayoutInflater

    override fun getItemCount(): Int = services.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        if (!this::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        val itemView = CatalogCardBinding.inflate(layoutInflater, parent, false)
        return ServiceViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) =
        holder.bind(services[position])

    inner class ServiceViewHolder(private val binding: CatalogCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context

        // The click listener is replaced on each bind, so a recycled card reports the item now
        // bound to it.
        fun bind(item: AppStoreServiceUi) {
            with(binding.root) {
                setOnClickListener { onItemClick(item) }
            }

            binding.run {
                // The arrow shows only for services that have a url.
                ivArrow.setVisible(item.url != null)
                titleText.text = item.description
                subtitleText.text = item.title
                rightIcon.setImageResource(item.icoRes)
            }
        }
    }
}
