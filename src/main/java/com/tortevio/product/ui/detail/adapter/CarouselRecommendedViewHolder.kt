/*
 * Shows a horizontally scrolling, snapping carousel of products in one row of a detail list.
 * Divider and snapping are set up once when the holder is built. Each bind then installs a new
 * layout manager that sizes every card and a new adapter over the bound item's products. The weak
 * callbacks reference and the optional lifecycle owner are passed on to that adapter.
 */
package com.tortevio.product.ui.detail.adapter

import android.content.ComponentCallbacks
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.tortevio.product.ProductDimens
import com.tortevio.product.ProductDrawables
import com.tortevio.product.databinding.ItemCarouselRecommendedBinding
import com.tortevio.product.ui.items.CarouselRecommendedItem
import com.tortevio.ui.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

class CarouselRecommendedViewHolder(
    private val componentCallbacksRef: WeakReference<ComponentCallbacks>,
    private val lifecycleOwner: LifecycleOwner?,
    binding: ItemCarouselRecommendedBinding
) : BaseViewHolder<ItemCarouselRecommendedBinding, CarouselRecommendedItem>(binding) {

    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            val dividerItemDecoration =
                    DividerItemDecoration(itemView.context, RecyclerView.HORIZONTAL)
            val drawable =
                    ContextCompat.getDrawable(itemView.context, ProductDrawables.carouselDivider)
            // When the drawable cannot be found, the decoration keeps its default divider.
            drawable?.let {
                dividerItemDecoration.setDrawable(it)
            }
            addItemDecoration(dividerItemDecoration)
            val snapHelper = LinearSnapHelper()
            // Snapping settles a fling on the card nearest the centre; it is attached once here
            // and stays attached when bind swaps the layout manager.
            snapHelper.attachToRecyclerView(binding.recyclerView)
        }

    }

    override fun bind(item: CarouselRecommendedItem) {
        val adapterList = item.products
        // Replaces the manager set up at construction; checkLayoutParams is used here to size
        // every child as it is laid out.
        val layoutManager = object : LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false) {

            // Items take 90% of the row width, capped by the max width dimension when it is set
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                (binding.root.width * 0.9).toInt().let {
                    lp.height = binding.root.context.resources.getDimension(ProductDimens.carouselItemHeight).toInt()
                    val padding = binding.root.context.resources.getDimension(ProductDimens.carouselItemMaxWidth)
                    // Example: a 1000 px row gives 900; a max width of 800 px caps it to 800,
                    // while a max width of 0 leaves 900.
                    lp.width = if (padding > 0) Math.min(it, padding.toInt()) else it
                }
                return super.checkLayoutParams(lp)
            }
        }
        binding.item = item
        binding.recyclerView.apply {
            setLayoutManager(layoutManager)
            adapter = CarouselRecommendedAdapter(componentCallbacksRef, lifecycleOwner, adapterList)
        }
    }

    companion object
}
