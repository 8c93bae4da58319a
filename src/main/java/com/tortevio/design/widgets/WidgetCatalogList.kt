/*
 * Catalog list widget that shows ItemCatalogUi entries as rounded images with a formatted date
 * range, takes its title from a string resource and always offers see-all. It fills in the base
 * hooks: the inherited horizontal layout manager, no snap helper, and an adapter whose view
 * holders are built from CatalogItemBinding. Its init sets the title and see-all state before any
 * submitItems call and adds a GridSpanConfig decoration that uses the two spacing selectors.
 */
package com.tortevio.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.core.utils.adapters.RecyclerViewBinding
import databinding.CatalogItemBinding
import decoration.GridSpanConfig
import app.ui.extensions.setVisible
import app.ui.extensions3.loadRoundedImage
import app.recycler.SortableRecyclerAdapter
import app.res.IdRes
import app.res.StringRes

class WidgetCatalogList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCatalogWidget<ItemCatalogUi>(context, attrs, defStyleAttr) {

    init {
        titleView.text = title
        seeAllView.setVisible(shouldShowSeeAll())
        // By the selectors, horizontal spacing is 16 dp when the last flag is true and 8
        // otherwise, and vertical spacing is 16 dp when the first flag is true and 8 otherwise.
        recyclerView.addItemDecoration(
            GridSpanConfig(
                horizontalSpacingSelector = StrokeSpacingSelector,
                verticalSpanSelector = BackgroundSpacingSelector
            )
        )
    }

    override val title: CharSequence get() = context.getString(StringRes.catalog_title)

    override val activePagerSnapHelper: Boolean get() = false

    override fun shouldShowSeeAll(): Boolean = true

    override fun setVisibleButtonAction(value: Boolean) {
        seeAllView.setVisible(value)
    }

    override fun createAdapter(): SortableRecyclerAdapter<ItemCatalogUi> {
        // holderType is given ItemViewHolder's class, and onCreateViewHolder builds that holder
        // with attachToRoot false because the RecyclerView adds item views itself.
        return object : SortableRecyclerAdapter<ItemCatalogUi>(holderType = ItemViewHolder::class.java) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return ItemViewHolder(CatalogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    inner class ItemViewHolder(
        binding: CatalogItemBinding
    ) : RecyclerViewBinding<CatalogItemBinding, ItemCatalogUi>(binding) {

        /**
         * Views are found by ID on itemView rather than through the binding.
         */
        private val context get() = itemView.context
        private val icon: ImageView = itemView.findViewById(IdRes.catalog_image)
        private val label: TextView = itemView.findViewById(IdRes.catalog_period)

        override fun render() {
            icon.loadRoundedImage(model = item.imageUrl)
            // startDate and endDate fill the format's first and second arguments.
            label.text = context.getString(
                StringRes.catalog_dates,
                item.startDate,
                item.endDate
            )
        }
    }
}
