/*
 * Binds a category title row by passing the category's title to setTextOrHide on the row's only
 * text view.
 */
package com.tortevio.catalog.detail.product

import androidx.recyclerview.widget.RecyclerView
import app.catalog.binding.TextViewBinding
import app.ui.extensions3.setTextOrHide

class CategoryViewHolder(private val binding: TextViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CatalogProductUi.Category) {
        with(binding.text) {
            setTextOrHide(item.featureStates.category.title)
        }
    }
}
