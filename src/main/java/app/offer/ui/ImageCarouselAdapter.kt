/*
 * Displays a list of image strings in a RecyclerView, one ImageOnlyBinding row per entry.
 * onCreateViewHolder inflates a row, onBindViewHolder passes the string at that position to the
 * holder, and the holder loads it as a rounded image and forwards taps to onClick.
 */
package app.offer.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageOnlyBinding
import app.product.card.BaseViewHolder
import app.ui.extensions3.loadRoundedImage

class ImageCarouselAdapter(
    private val images: List<String>,
    private val onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ImageCarouselAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(private val binding: ImageOnlyBinding) :
        BaseViewHolder<String>(binding.root) {

        override fun bind(state: String, position: Int) {
            binding.imageProduct.loadRoundedImage(state)
            // The listener is replaced on every bind, so a recycled holder reports the position of
            // its latest bind.
            binding.imageProduct.setOnClickListener { onImageClicked(position) }
        }

        private fun onImageClicked(position: Int) = onClick(position)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(images[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding =
            ImageOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int = images.size
}
