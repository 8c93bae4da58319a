/*
 * Loads one image URL into the row's image view with Glide, showing the shared placeholder until
 * the image arrives.
 */
package app.orderonline

import androidx.recyclerview.widget.RecyclerView
import designsystem.AppDrawables
import app.order.databinding.ItemImageBinding
import com.bumptech.glide.Glide

internal class IconViewHolder(private val binding: ItemImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun loadImage(url: String?) {
        // A null URL starts no load, so a recycled view keeps whatever image it showed before.
        url?.let {
            Glide.with(binding.root.context)
                .load(it)
                .placeholder(AppDrawables.placeholder)
                .into(binding.imageView)
        }
    }
}
