/*
 * Binds a product widget as a header, holding a title and an item-count subtitle, above a product
 * list. The button is hidden on every bind. The spacing decoration is added once in init, so
 * rebinding never stacks it. Products go to one adapter per holder, which receives the list, the
 * holder position and the callbacks on each bind.
 */
package ui.carousel

import com.tortevio.core.CoreResourceIds
import app.binding2.ButtonRecyclerBinding
import decoration.GridSpanConfig
import app.ui.extensions3.getQuantityText
import app.product.card.BindableViewHolder
import app.dashboard.model.Banner
import app.dashboard.model.ComponentUi
import app.offer.ProductCallbacks
import app.home.ui.ProductAdapter
import app.plp.ids.StringIds
import app.ui.extensions.setGone
import app.util.dpToPx

class ProductListViewHolder(
    private val binding : ButtonRecyclerBinding,
    private val actionState: ProductCallbacks,
) : BindableViewHolder<ComponentUi.WidgetProductContentUi>(binding.root) {

    private val adapter = ProductAdapter()
    private val context = itemView.context

    init {
        // The outer lambdas give 16 dp to the first or last item and 4 dp to the others; the
        // remaining two always give 0.
        binding.recycler.addItemDecoration(GridSpanConfig(
            { _, _, _ -> dpToPx(0) },
            { _, _, isLast -> dpToPx(if (isLast) 16 else 4) },
            { _, _, _ -> dpToPx(0) },
            { _, isFirst, _ -> dpToPx(if (isFirst) 16 else 4) },
        ))
    }

    override fun bind(item: ComponentUi.WidgetProductContentUi, position: Int) {
        binding.button.setGone(true)
        // Any header that is not a TitledBanner, or a null header, leaves the title empty.
        binding.title.text = (item.header as? Banner.TitledBanner)?.title
        binding.subtitle.text = context.getQuantityText(item.items.size, StringIds.stringId, CoreResourceIds.emptyQuantity)
        adapter.updateProducts(item.items, position, actionState)
        binding.recycler.adapter = adapter
    }
}
