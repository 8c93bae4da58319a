/*
 * Holds a horizontal, snapping list of hub entries inside one row of a parent list. The
 * constructor sets up scrolling direction, dividers and snapping once. Each bind swaps in a layout
 * manager that forces every child's height and width, then attaches a fresh adapter for the item's
 * entries. The weak component callbacks and the optional lifecycle owner are passed unchanged to
 * that adapter.
 */
package com.tortevio.product.ui.adapter

import android.content.ComponentCallbacks
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.tortevio.product.R
import com.tortevio.product.databinding.ProductHubBinding
import com.tortevio.product.ui.items.HubItem
import com.tortevio.ui.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import kotlin.math.min

class HubViewHolder(
    private val componentCallbacks: WeakReference<ComponentCallbacks>,
    private val lifecycleOwner: LifecycleOwner?,
    binding: ProductHubBinding
) : BaseViewHolder<ProductHubBinding, HubItem>(binding) {

    init {
        binding.hubList.apply {
            // This manager is replaced on every bind, while the divider and snap helper added here
            // stay on the list.
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(DividerItemDecoration(itemView.context, DividerItemDecoration.HORIZONTAL).apply {
                // When the drawable cannot be loaded, the divider keeps its default drawable.
                ContextCompat.getDrawable(itemView.context, R.drawable.recyclerview_hub_item_divider)?.let {
                    setDrawable(it)
                }
            })
            // LinearSnapHelper settles a fling with the closest entry centred in the list.
            LinearSnapHelper().attachToRecyclerView(this)
        }
    }

    override fun bind(item: HubItem) {
        binding.item = item
        val context = binding.root.context
        binding.hubList.apply {
            // RecyclerView calls checkLayoutParams for each child, so overriding it lets the sizes
            // be written onto the child's params before layout.
            layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                // Each hub entry takes 90% of the holder width, capped by the paragraph width dimension
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // Worked numbers: a root 1000 px wide gives 900; with a 600 px limit the entry
                    // becomes 600 wide, and with a limit of 0 or less it stays 900.
                    val width = (binding.root.width.toDouble() * 0.90).toInt()
                    lp.height = context.resources.getDimension(R.dimen.product_merchandising_hub_height).toInt()
                    val widthLimit = context.resources.getDimension(R.dimen.product_merchandising_hub_paragraph_width)
                    lp.width = if (widthLimit > 0) min(width, widthLimit.toInt()) else width
                    // The width and height are set on lp as a side effect, and the base check
                    // still decides validity.
                    return super.checkLayoutParams(lp)
                }
            }
            // A new adapter is created per bind, so entries from the previous item are dropped.
            adapter = HubItemAdapter(componentCallbacks, lifecycleOwner, item.items)
        }
    }
}
