/*
 * Shows image thumbnails, each with an indicator that fades in only on the item at
 * selectedPosition. A click reports the holder's position to onItemSelected; the adapter never
 * changes selectedPosition itself, so the caller must set it and rebind the affected rows.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gallery.databinding.ItemImageBinding
import app.ui.extensions3.loadImage

class ImageAdapter(private val images: List<String>, private val onItemSelected: (Int) -> Unit) :
    RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    var selectedPosition = 0

    inner class ImageViewHolder(private val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read at click time, so it stays current after moves, but it is
            // NO_POSITION (-1) while the holder is not bound to this adapter.
            binding.root.setOnClickListener { onItemSelected(bindingAdapterPosition) }
        }

        fun bind(url: String) {
            binding.imageView.loadImage(url)
            // Fades over 300 ms to full or zero opacity.
            binding.indicator.animate()
                .alpha(if (selectedPosition == bindingAdapterPosition) 1f else 0f)
                .setDuration(300)
                .start()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(images[position])
    }

    override fun getItemCount(): Int = images.size

}
