/*
 * Shows a vertical list of titled carousels, each a horizontal, snapping list of items fed by a
 * BranoTixAdapter. Each row holder sets up its inner list once in init. On each bind it fills the
 * items, styles the title and swaps in a new scroll listener. That listener compares the snapped
 * item position with selectedPosition and, for Kamino tracking, sends a scroll beacon through
 * branoTixAction.onTracking when the position changes. updateItems replaces the whole list at
 * once.
 */
package app.offer.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding2.ListWithTitleBinding
import app.home.store.CarouselUi
import app.offer.ProductCallbacks
import app.branotix.model.BranoTixActions
import app.branotix.ui.BranoTixAdapter
import decoration.GridSpanConfig
import app.ui.extensions.setTextColorHex
import app.util.dpToPx
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselTracking

class ProductCarouselAdapter(
    private val callbackProductAction: ProductCallbacks,
    private val branoTixAction: BranoTixActions,
    private val items: MutableList<CarouselUi> = mutableListOf()
) : RecyclerView.Adapter<ProductCarouselAdapter.CarouselItemViewHolder>() {


    override fun onBindViewHolder(holder: CarouselItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CarouselItemViewHolder {
        val binding = ListWithTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CarouselItemViewHolder(binding)
    }

    /**
     * Reports every old row as removed and every new row as inserted. Going from 3 to 5 items
     * sends removed(0, 3) then inserted(0, 5), so the counts match getItemCount before and after.
     */
    fun updateItems(replaceItems: List<CarouselUi>) {
        val size = items.size
        items.clear()
        items.addAll(replaceItems)
        notifyItemRangeRemoved(0, size)
        notifyItemRangeInserted(0, items.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CarouselItemViewHolder(private val binding: ListWithTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val productAdapter = BranoTixAdapter()
        /**
         * Last snapped position seen by the scroll listener. It starts at 0, and bind leaves it
         * unchanged.
         */
        var selectedPosition = 0
        private var scrollListener: RecyclerView.OnScrollListener? = null

        /**
         * Runs once per holder, so the snap helper, adapter and item decoration are attached once
         * and do not stack on each rebind.
         */
        init {
            LinearSnapHelper().attachToRecyclerView(binding.list)
            binding.list.adapter = productAdapter
            (binding.list.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Going by the lambda parameter names, the first item gets 16dp on its left and the
            // last item 16dp on its right, with 4dp elsewhere. Top and bottom spacing stay at 0.
            binding.list.addItemDecoration(
                GridSpanConfig(
                    top = { _, _, _ -> 0.dpToPx() },
                    right = { _, _, isLastSpan ->
                        if (isLastSpan) {
                            16.dpToPx()
                        } else {
                            4.dpToPx()
                        }
                    },
                    bottom = { _, _, _ -> 0.dpToPx() },
                    left = { _, isFirstSpan, _ ->
                        if (isFirstSpan) {
                            16.dpToPx()
                        } else {
                            4.dpToPx()
                        }
                    }
                )
            )
        }

        fun bind(item: CarouselUi) {
            productAdapter.setItems(item.items, branoTixAction, callbackProductAction)
            binding.root.context.apply {
                binding.tvCarouselTitle.text = item.title.format(this)
                // The title background is applied only when background is set, and so is the
                // optional bottom padding with its 16dp start.
                item.background?.let { res ->
                    binding.tvCarouselTitle.background =
                        ContextCompat.getDrawable(this, res)
                    item.padding?.let {
                        binding.tvCarouselTitle.setPaddingRelative(16.dpToPx(), 0, 0, it)
                    }
                }
                binding.tvCarouselTitle.setTextColorHex(item.titleColorHex)
            }

            // Removes the previous bind's listener so a recycled holder keeps only one listener,
            // tied to the current item's tracking.
            scrollListener?.let { binding.list.removeOnScrollListener(it) }
            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val tracking = (item.tracking as? AppPdpCarouselTracking.Kamino)?.trackingCarouselScroll
                    val snapHelper = LinearSnapHelper()
                    val view = snapHelper.findSnapView(recyclerView.layoutManager)
                    // With no snap view or no layout manager, the position is -1. This still
                    // counts as a change whenever selectedPosition holds another value.
                    val position = if (view != null) {
                        recyclerView.layoutManager?.getPosition(view) ?: -1
                    } else {
                        -1
                    }
                    if (position != selectedPosition) {
                        // Example: moving from selectedPosition 0 to snapped position 2 takes this
                        // branch and sends scrollLeftBeacon, if it is set. Moving from 2 back to 1
                        // takes the else branch and sends scrollRightBeacon. In both cases
                        // selectedPosition then becomes the new position.
                        if (position > selectedPosition) {
                            // right scroll
                            tracking?.let { scrollTracking ->
                                scrollTracking.scrollLeftBeacon?.let {
                                    Log.d(
                                        "TRACKING -> Retail Media : ",
                                        "Scroll right"
                                    )
                                    branoTixAction.onTracking(it)
                                }
                            }
                        } else {
                            // left scroll
                            tracking?.let { scrollTracking ->
                                scrollTracking.scrollRightBeacon?.let {
                                    Log.d(
                                        "TRACKING -> Retail Media : ",
                                        "Scroll Left"
                                    )
                                    branoTixAction.onTracking(it)
                                }
                            }
                        }
                        selectedPosition = position
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            }.also { scrollListener = it })
        }
    }

}
