/*
 * Shows a carousel picture by loading the item's URL into the image view with rounded corners.
 */
package app.ui.items

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageBinding
import app.plp.section.CarouselItem
import app.ui.extensions3.loadRoundedImage

class PictureViewHolder(private val binding: ImageBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CarouselItem.PictureItem) {
        binding.image.loadRoundedImage(item.url, 1)
    }
}
