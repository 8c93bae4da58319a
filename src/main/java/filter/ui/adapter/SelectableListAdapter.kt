/*
 * Shows selectable child categories as radio rows and tracks which one is selected. setItems
 * replaces the list and recomputes selectedItem as the first entry flagged isSelected, or null if
 * none is. A row's select callback rebuilds the list with only the clicked id selected and feeds
 * it back through setItems, while onChildClick is passed unchanged to each holder.
 */
package filter.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryChildUi
import app.ui.binding.RadioItemBinding
import filter.ui.holder.ChildViewHolder

class SelectableListAdapter(
    private val onChildClick: (CategoryChildUi) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<CategoryChildUi> = emptyList()
    private var selectedItem: CategoryChildUi? = null

    fun getSelectedItem() = selectedItem

    override fun getItemCount(): Int = items.count()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<CategoryChildUi>) {
        items = data
        selectedItem = items.firstOrNull { it.isSelected }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ChildViewHolder(
        binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onChildClick,
        onSelectChildClickListener = { item ->
            val newSelection = items.map { categoryChild ->
                categoryChild.copy(isSelected = item.id == categoryChild.id)
            }
            setItems(newSelection)
        }
    )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = (holder as ChildViewHolder).bind(items[position])

}
