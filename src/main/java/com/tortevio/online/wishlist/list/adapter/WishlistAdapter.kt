/*
 * Shows title rows and wishlist rows in a RecyclerView. getItemViewType tags each entry of items
 * as 0 or 1, onCreateViewHolder turns that tag into a holder, and onBindViewHolder fills only the
 * item holders with their data.
 */
package com.tortevio.online.wishlist.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.IconLabelBinding
import app.binding2.WishlistItemBindingBase

/**
  [RecyclerView.Adapter] that can display a [WishlistUi].
 */
class WishlistAdapter(
    private val onItemClick: (WishlistUi.Item) -> Unit,
    private val onItemClickEdit: (WishlistUi.Item) -> Unit,
    private val onItemClickDelete: (WishlistUi.Item) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every adapter callback reads this list directly, and assigning a new list does not notify
     * the RecyclerView.
     */
    var items: List<WishlistUi> = mutableListOf()

    /**
     * The inflater is created from the first parent's context and reused for every later holder.
     */
    private lateinit var layoutInflater: LayoutInflater

    override fun getItemCount(): Int {
        return items.size
    }

    // 0 = title row, 1 = wishlist item row
    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so a new WishlistUi subtype will not
        // compile until it is given a type here.
        return when (items[position]) {
            is WishlistUi.Title -> 0
            is WishlistUi.Item -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Title rows carry no data, so only item holders are bound. The cast holds because type 1
        // always yields an ItemViewHolder.
        when (holder) {
            is TitleViewHolder -> {
            }
            is ItemViewHolder -> holder.bind(items[position] as WishlistUi.Item)
            else -> {
                throw Exception("Cannot get view type in ${WishlistAdapter::class.java} for ${items[position]}")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        return when (viewType) {
            0 -> TitleViewHolder(
                IconLabelBinding.inflate(layoutInflater, parent, false)
            )
            1 -> ItemViewHolder(
                WishlistItemBindingBase.inflate(layoutInflater, parent, false)
            )
            else -> {
                throw Exception("Unknown view type in ${WishlistAdapter::class.java}: $viewType")
            }
        }
    }

    inner class TitleViewHolder(binding: IconLabelBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(private val binding: WishlistItemBindingBase) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The callbacks are set once per holder, so bind only swaps the item when the holder
            // is recycled.
            binding.setOnRemoveClick(onItemClick)
            binding.setOnAddClick(onItemClickEdit)
            binding.setOnMoveClick(onItemClickDelete)
        }

        fun bind(item: WishlistUi.Item) {
            binding.setItem(item)
        }
    }
}
