/*
 * Displays a list of CategoryUi entries in a RecyclerView, with one inflated categoryItem row per
 * entry showing an image and a title. onCreateViewHolder inflates the row and onBindViewHolder
 * looks up the entry by position. The holder then maps the entry's subtype to its image URL and
 * title, and forwards taps to onTapNavigationNode.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewResourceIds
import app.ui.extensions3.loadImage
import com.tortevio.home.model.hp.CategoryUi

class CategoryAdapter(private val categories: List<CategoryUi>, val onTapNavigationNode: (CategoryUi) -> Unit) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.bind(category)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.categoryItem, parent, false))
    }

    override fun getItemCount(): Int = categories.size


    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(ViewResourceIds.categoryTitle)
        private val imageView: ImageView = view.findViewById(ViewResourceIds.categoryImage)

        fun bind(category: CategoryUi) {
            // The listener is set on every bind, so a recycled row reports the entry it shows now
            // rather than the one it was created for.
            itemView.setOnClickListener { onTapNavigationNode.invoke(category) }


            // Each subtype keeps its image and label under different properties, and Plp's image
            // comes from url. Any other subtype falls to else and gets a null image URL and title.
            val imageUrl = when (category) {
                is CategoryUi.Plp -> category.url
                is CategoryUi.ItemUi -> category.imageUrl
                is CategoryUi.SubCategory -> category.imageUrl
                else -> null
            }

            val title = when (category) {
                is CategoryUi.Plp -> category.name
                is CategoryUi.ItemUi -> category.name
                is CategoryUi.SubCategory -> category.title
                else -> null
            }

            // A null URL is passed on as an empty string.
            imageView.loadImage(imageUrl.orEmpty())
            titleView.text = title
        }
    }
}
