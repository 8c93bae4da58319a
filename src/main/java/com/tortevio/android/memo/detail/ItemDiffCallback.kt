/*
 * Compares an old and a new list of memo item bindings for DiffUtil, matching rows by id and
 * reporting every matched pair as having unchanged contents.
 */
package com.tortevio.android.memo.detail

import androidx.recyclerview.widget.DiffUtil
import memo.MemoItemBinding

class ItemDiffCallback(
    private val oldList: List<MemoItemBinding>, private val newList: List<MemoItemBinding>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Header rows carry a null id, so any two headers match each other.
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }
}
