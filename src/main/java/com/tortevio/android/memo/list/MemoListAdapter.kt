/*
 * RecyclerView adapter that shows each memo in items through one inflated fab-pair binding per
 * holder. The three click callbacks are wired into each binding once, when its holder is created.
 */
package com.tortevio.android.memo.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractFabPairBinding
import memo.MemoBinding

class MemoListAdapter(
    private val onItemClick: (MemoBinding) -> Unit,
    private val onItemClickEdit: (MemoBinding) -> Unit,
    private val onItemClickDelete: (MemoBinding, Int) -> Unit
) : RecyclerView.Adapter<MemoListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoListViewHolder =
        MemoListViewHolder(AbstractFabPairBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            // The callbacks are set here at creation, not on each bind.
            setOnPrimaryClick(onItemClick)
            setOnSecondaryClick(onItemClickEdit)
            setOnItemChanged(onItemClickDelete)
        })

    /**
     * Assigning this list calls no notify method by itself. getItemCount and onBindViewHolder read
     * it directly.
     */
    var items: List<MemoBinding> = ArrayList()

    override fun onBindViewHolder(holder: MemoListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
