/*
 * A RecyclerView adapter that shows a flat list of catalog items as three kinds of row: a
 * horizontal strip of category chips, a category title and a product card. getItemViewType maps
 * each item's subtype to a number. onCreateViewHolder builds the holder for that number, and
 * onBindViewHolder casts the item at the position back to the subtype that holder expects. The
 * general click callback goes to both product cards and the category strip.
 */
package com.tortevio.catalog.detail.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.catalog.detail.product.detail.CatalogProductBinding
import app.catalog.binding.ProductCardBinding
import app.catalog.binding.RecyclerViewBinding
import app.catalog.binding.TextViewBinding

class CatalogProductAdapter(
    private val items: List<CatalogProductUi>,
    private val onClickListener: (CatalogProductUi) -> Unit,
    private val onClickListenerAddWishlist: (CatalogProductBinding) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    // 1: category title, 2: product, 3: horizontal category list
    override fun getItemViewType(position: Int): Int {
        // Any item that is neither ListCategory nor Category, such as a Product, gets type 2,
        // which onCreateViewHolder's else branch turns into a product card.
        return when (items[position]) {
            is CatalogProductUi.ListCategory -> 3
            is CatalogProductUi.Category -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because the view type for this position created this holder class, so
        // this mapping and the one in getItemViewType must change together.
        when (holder) {
            is CategoryListViewHolder -> {
                holder.bind(items[position] as CatalogProductUi.ListCategory)
            }
            is CatalogProductViewHolder -> {
                holder.bind(items[position] as CatalogProductUi.Product)
            }
            is CategoryViewHolder -> {
                holder.bind(items[position] as CatalogProductUi.Category)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 2 and any other number not matched here fall to the product card branch.
        return when (viewType) {
            1 -> {
                CategoryViewHolder(
                    TextViewBinding.inflate(inflater, parent, false)
                )
            }
            3 -> {
                CategoryListViewHolder(
                    RecyclerViewBinding.inflate(inflater, parent, false),
                    onClickListener
                )
            }
            else -> {
                CatalogProductViewHolder(
                    ProductCardBinding.inflate(inflater, parent, false),
                    onClickListener,
                    onClickListenerAddWishlist
                )
            }
        }
    }

    companion object
}
