/*
 * Shows a memo's items in a RecyclerView with three row types chosen from each item's selection
 * flag and binding type. addItem and setItems compute a DiffUtil result against the current list
 * before replacing it, then dispatch the updates so only changed positions are redrawn.
 * lifecycleOwner must be assigned before the first type-0 row is created.
 */
package com.tortevio.android.memo.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractCheckLabelBinding
import app.binding.AbstractDualButtonBinding
import app.binding.AbstractLabelBinding
import memo.ItemBindingType
import memo.MemoItemBinding

class MemoDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: MutableList<MemoItemBinding> = mutableListOf()
    lateinit var lifecycleOwner: LifecycleOwner

    fun addItem(item: MemoItemBinding) {
        // The diff is calculated before the append; items + item builds a separate list, so the
        // old side still holds only the current rows.
        val diffCallback = ItemDiffCallback(items, items + item)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.add(item)
        diffResult.dispatchUpdatesTo(this)
    }

    fun setItems(items: List<MemoItemBinding>) {
        val diffCallback = ItemDiffCallback(this.items, items)
        // The callback holds a reference to this.items, not a copy, so the diff must run before
        // clear and addAll change it.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Type 2 is a selected header, 1 a selected non-header item, and 0 anything else, including a
     * position past the end.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.getOrNull(position)?.isSelected == true
            && items.getOrNull(position)?.itemBindingType == ItemBindingType.HEADER
        ) 2 else if (items.getOrNull(position)?.isSelected == true) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the holder for the same type number.
        when (getItemViewType(position)) {
            0 -> (holder as MemoItemViewHolder).bind(items[position])
            1 -> (holder as PlaceholderViewHolder).bind(items[position])
            2 -> (holder as HeaderViewHolder).bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = AbstractCheckLabelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PlaceholderViewHolder(binding)
            }

            2 -> {
                val binding = AbstractLabelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderViewHolder(binding)
            }

            else -> {
                // Type 0 and any unknown type get the dual-button row.
                val binding = AbstractDualButtonBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MemoItemViewHolder(lifecycleOwner, binding)
            }
        }
    }

    companion object
}
