/*
 * Binds the horizontal category strip row. The row holds a nested RecyclerView laid out
 * horizontally with 8dp spacing and filled by a FeatureStatesAdapter. A tap on a chip is wrapped
 * as a Category item and passed to the callback.
 */
package com.tortevio.catalog.detail.product

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import category.FeatureStatesAdapter
import app.catalog.binding.RecyclerViewBinding
import app.ui.extensions.addSpacingDecoration
import app.util.floatDpToPx

class CategoryListViewHolder(
    private val binding: RecyclerViewBinding,
    val onCategoryClick: (CatalogProductUi.Category) -> Unit

) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CatalogProductUi.ListCategory) {
        // Setup runs only on the first bind, so the spacing
        // decoration is not added twice.
        if (binding.recyclerView.adapter == null) {
            with(binding.recyclerView) {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addSpacingDecoration(floatDpToPx(8f))
            }
        }
        // The adapter is replaced on every bind, so a reused holder shows the current item's
        // states, while the layout setup from the first bind stays.
        binding.recyclerView.adapter = FeatureStatesAdapter(item.featureStates) {
            onCategoryClick.invoke(CatalogProductUi.Category(it))
        }
    }
}
