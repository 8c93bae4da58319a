/*
 * Lists categories beneath a header row that shows a message and a form link, turning taps into
 * NavigationEvents for onTapNavigationNode. updateCategories swaps the list and the message
 * together and redraws all rows. Every category sits one position after its list index.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardImageTextBinding
import app.binding2.DetailCardBinding
import app.ui.extensions.setUnderline
import app.ui.extensions3.loadRoundedImage
import com.tortevio.home.model.hp.CategoryUi

class CategoryAdapter(val onTapNavigationNode: (NavigationEvent) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var categories = listOf<CategoryUi>()
    private var message = ""

    fun updateCategories(categories: List<CategoryUi>, message: String) {
        this.message = message
        this.categories = categories
        notifyDataSetChanged()
    }

    // Position 0 is the no-results header, the categories follow it.
    override fun getItemCount() = categories.size + 1
    /**
     * Type 0 marks the header and type 1 a category; onCreateViewHolder picks the holder by these
     * same numbers, so the two must stay in step.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) NoResultsViewHolder(DetailCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else CategoryViewHolder(CardImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Position 2 binds categories[1], since the header takes position 0; with an empty list the
     * count is 1 and only the header is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> holder.bind(categories[position-1])
            is NoResultsViewHolder -> holder.bind(message)
        }
    }

    inner class CategoryViewHolder(private val categoryBinding: CardImageTextBinding) : RecyclerView.ViewHolder(categoryBinding.root) {
        fun bind(state: CategoryUi) {
            // Only SubCategory and Plp supply an image and a title, and they take them from
            // different fields; any other subtype gets null for both, but its row still sends a
            // CategoryClick.
            val (img, title) = when (state) {
                is CategoryUi.SubCategory -> state.imageUrl to state.title
                is CategoryUi.Plp -> state.url to state.name
                else -> null to null
            }
            categoryBinding.root.setOnClickListener { onTapNavigationNode(NavigationEvent.CategoryClick(state)) }
            categoryBinding.image.loadRoundedImage(img)
            categoryBinding.label.text = title
        }
    }

    inner class NoResultsViewHolder(private val errorNoProductsBinding: DetailCardBinding) : RecyclerView.ViewHolder(errorNoProductsBinding.root) {
        fun bind(message: String) {
            errorNoProductsBinding.badge.text = message
            errorNoProductsBinding.subtitle.setUnderline(true)
            errorNoProductsBinding.subtitle.setOnClickListener { onTapNavigationNode(NavigationEvent.OpenFormClick) }
        }
    }

    companion object
}
