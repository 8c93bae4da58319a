/*
 * Adapter for a horizontal carousel that maps each CarouselItem subtype to an integer view type,
 * builds the matching holder and binds the item to it. setItems has to run before any holder is
 * created, because onCreateViewHolder reads the two lateinit action fields and would otherwise
 * throw. Video holders are kept in a list so the owner can call releaseHolders.
 */
package app.branotix.ui

import app.plp.section.CarouselItem
import app.branotix.model.BranoTixActions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.bundle.ProductCardView

import app.offer.ProductCallbacks

import app.binding2.ButtonContainerBinding
import app.binding2.ImageBinding
import app.binding2.VideoItemBinding

import app.ui.items.DeeplinkViewHolder
import app.ui.items.PictureViewHolder
import app.ui.items.ProductViewHolder
import app.ui.items.VideoViewHolder

class BranoTixAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Tracking and deeplink actions go to video and deeplink holders when they are created, so a
     * later setItems call does not reach holders that already exist.
     */
    private lateinit var branoTixItemActionUI: BranoTixActions
    private lateinit var productActionUI: ProductCallbacks
    private var items: List<CarouselItem> = emptyList()
    /**
     * Gets every VideoViewHolder built in onCreateViewHolder, whether or not it is still on
     * screen.
     */
    private val boundHolders: MutableList<VideoViewHolder> = mutableListOf()

    companion object

    fun releaseHolders() {
        boundHolders.forEach {
            it.release()
        }
    }

    fun setItems(data: List<CarouselItem>, actionUI: BranoTixActions, actionState: ProductCallbacks) {
        this.items = data
        this.branoTixItemActionUI = actionUI
        this.productActionUI = actionState
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so these four cases cover CarouselItem; the numbers must
        // match the branches in onCreateViewHolder.
        return when (items[position]) {
            is CarouselItem.VideoItem -> 0
            is CarouselItem.ProductItem -> 1
            is CarouselItem.DeeplinkItem -> 2
            is CarouselItem.PictureItem -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the item at a position is not the type the holder expects, the safe cast gives null
        // and the holder is left unbound.
        when (holder) {
            is VideoViewHolder -> (items[position] as? CarouselItem.VideoItem)?.let { holder.bind(it) }
            is PictureViewHolder -> (items[position] as? CarouselItem.PictureItem)?.let { holder.bind(it) }
            is ProductViewHolder -> (items[position] as? CarouselItem.ProductItem)?.let { holder.bind(it.state) }
            is DeeplinkViewHolder -> (items[position] as? CarouselItem.DeeplinkItem)?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int)
            : RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> VideoViewHolder(VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    branoTixItemActionUI.onTracking).apply {
                boundHolders.add(this)
            }
            // Built in code instead of inflated, with wrap-content width and height matching the
            // carousel.
            1 -> ProductViewHolder(ProductCardView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT) }, productActionUI)
            // View type 2 and any unknown value fall through to the deeplink holder.
            3 -> PictureViewHolder(ImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> DeeplinkViewHolder(ButtonContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    branoTixItemActionUI.deeplinkAction)
        }
    }
}
