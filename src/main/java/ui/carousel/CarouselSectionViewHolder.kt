/*
 * Binds a category component into a nested RecyclerView whose orientation, padding, margins,
 * spacing and item layout all depend on the component's style. Every bind resets each of these
 * settings, because a recycled holder may still carry those of another style, and then hands the
 * items to one inner adapter. The adapter returns the style as the view type for every position.
 * Style 1 gives image cards, style 2 gives a vertical list of flap cards, and any other value
 * gives text-only items. Only image cards forward deeplink taps to the shared callbacks.
 */
package ui.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.plp.mapper.PlpCallbacks
import databinding.ImageItemBinding
import app.binding2.RecyclerItemBinding
import app.binding2.TextImageTextBinding
import app.binding2.TextItemBinding
import decoration.GridSpanConfig
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.loadTopCorners
import app.ui.extensions3.setTextOrHide
import app.product.card.BindableViewHolder
import java.math.BigInteger
import java.security.MessageDigest
import app.dashboard.model.CategoryItemUi
import app.dashboard.model.ComponentUi
import app.res.DimenRes
import app.util.dpToPx

class CarouselSectionViewHolder(
    private val binding : RecyclerItemBinding,
    private val actionState: PlpCallbacks,
) : BindableViewHolder<ComponentUi.CategoryComponentUi>(binding.root) {

    /**
     * One adapter per holder, reattached on each bind; its list is replaced rather than the
     * adapter recreated.
     */
    private val adapter = ItemAdapter()
    private var styleKey: String? = null
    /**
     * The lambda yields 0 for the first item and ITEM_SPACING_DP converted to pixels for every
     * other item; it is attached only in vertical mode.
     */
    private val decoration = GridSpanConfig(
        { _, isFirst, _ -> if (isFirst) 0 else dpToPx(ITEM_SPACING_DP) }
    )

    // Hex MD5 digest, left-padded to 32 characters
    private fun md5(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray())
        // Signum 1 makes the digest a positive number, but toString(16) drops leading zeros, e.g.
        // a first byte of 0x0A prints as "a" and gives 31 characters, which padStart restores to
        // 32.
        return BigInteger(1, digest).toString(16).padStart(32, '0')
    }

    override fun bind(item: ComponentUi.CategoryComponentUi, position: Int) {
        val context = itemView.context
        binding.recycler.adapter = adapter
        // The key differs whenever the style or any field printed by the item's toString differs.
        styleKey = "${javaClass.name}-style-${item.style}-md5-${md5(item.toString())}"
        val isVertical = item.style == 2
        // Only style 0 gets horizontal padding; other styles are explicitly zeroed so a recycled
        // holder loses earlier padding.
        if (item.style == 0) binding.recycler.setPadding(context.resources.getDimension(DimenRes.carouselPadding).toInt(), 0, context.resources.getDimension(DimenRes.carouselPadding).toInt(), 0)
        else binding.recycler.setPadding(0, 0, 0, 0)
        // Removing first keeps a rebound vertical holder from adding the same decoration twice;
        // removing one that is not attached has no effect.
        binding.recycler.removeItemDecoration(decoration)
        val res = context.resources
        (binding.recycler.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            if (isVertical) {
                marginStart = res.getDimension(DimenRes.carouselMargin).toInt()
                marginEnd = res.getDimension(DimenRes.carouselMargin).toInt()
            } else {
                marginStart = 0
                marginEnd = 0
            }
        }
        if (isVertical) binding.recycler.addItemDecoration(decoration)
        binding.text.setTextOrHide(item.title)
        // Style is set before setItems notifies, so the rebound rows ask getItemViewType for the
        // new style.
        adapter.style = item.style
        binding.recycler.layoutManager = LinearLayoutManager(context, if (isVertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false)
        adapter.setItems(item.items)
    }

    /**
     * The backing list is owned by the adapter; setItems copies the given data into it instead of
     * keeping a reference.
     */
    inner class ItemAdapter(
        private val items: java.util.ArrayList<CategoryItemUi> = arrayListOf()
    ) : RecyclerView.Adapter<ItemViewHolder>() {

        /**
         * Returned as the view type for all positions, so every row of one carousel uses the same
         * layout.
         */
        var style: Int = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            // Only view types 1 and 2 have dedicated holders; 0 and any unknown value fall through
            // to text items.
            return when (viewType) {
                1 -> ImageItemViewHolder(
                    ImageItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                2 -> FlapItemViewHolder(
                    TextImageTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                else  -> TextItemViewHolder(
                    TextItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // An out-of-range position gives null, and the holder then keeps whatever it showed
            // before.
            getItem(position)?.let { holder.bind(it) }
        }

        override fun getItemCount(): Int {
            return items.size
        }

private fun getItem(position: Int): CategoryItemUi? {
            return items.getOrNull(position)
        }

        override fun getItemViewType(position: Int): Int = style

        fun setItems(data: List<CategoryItemUi>) {
            items.clear()
            items.addAll(data)
            notifyItemRangeChanged(0, items.size)
        }
    }

    abstract inner class ItemViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: CategoryItemUi)
    }

    inner class TextItemViewHolder(
        private val binding : TextItemBinding
    ) : ItemViewHolder(binding) {
        override fun bind(item: CategoryItemUi) {
            binding.text.text = item.title
        }
    }

    inner class ImageItemViewHolder(
        private val binding : ImageItemBinding
    ) : ItemViewHolder(binding) {
        override fun bind(item: CategoryItemUi) {
            binding.image.loadRoundedImage(item.imageUrl)
            binding.text.text = item.title
            // The listener is replaced on each bind so it captures the current item; an item
            // without a deeplink makes the tap do nothing.
            binding.root.setOnClickListener {
                item.deeplink?.let { link -> actionState.onDeeplinkClicked.invoke(link) }
            }
        }
    }

    inner class FlapItemViewHolder(
        private val binding : TextImageTextBinding
    ) : ItemViewHolder(binding) {
        /**
         * Captured once per holder, since the view and its context stay the same across binds.
         */
        private val context = itemView.context
        override fun bind(item: CategoryItemUi) {
            // The same flapCornerRadius dimension is passed for both top corners.
            binding.iconImage.loadTopCorners(item.imageUrl, context.resources.getDimension(DimenRes.flapCornerRadius), context.resources.getDimension(DimenRes.flapCornerRadius))
            binding.titleText.setTextOrHide(item.flap)
            binding.footerText.text = item.title
            binding.subtitleText.setTextOrHide(item.subTitle)
        }
    }

    companion object {
        /**
         * Value in dp; dpToPx converts it to pixels when the decoration computes spacing.
         */
        private const val ITEM_SPACING_DP = 8
    }
}
