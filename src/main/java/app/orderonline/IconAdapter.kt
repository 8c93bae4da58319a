/*
 * Shows a fixed list of image URLs as icons in a RecyclerView, one IconViewHolder per entry. Every
 * view type yields the same holder, and binding hands the entry's URL to that holder to load.
 */
package app.orderonline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.databinding.ItemImageBinding

internal class IconAdapter(private val items: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * Throws for any holder that is not an IconViewHolder, which onCreateViewHolder never
     * produces.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as? IconViewHolder)?.loadImage(item)
            ?: throw Exception("Unknown holder type in ${IconAdapter::class.java}: $holder")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IconViewHolder(binding)
    }
}
