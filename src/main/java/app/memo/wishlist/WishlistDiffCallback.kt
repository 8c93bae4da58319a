/*
 * Compares old and new wishlist rows for DiffUtil. Rows match by id, and matched rows always count
 * as unchanged, so a row with the same id is never rebound by a diff.
 */
package app.memo.wishlist

import androidx.recyclerview.widget.DiffUtil
import memo.MemoBinding

internal class WishlistDiffCallback(
    private val oldList: List<MemoBinding>,
    private val newList: List<MemoBinding>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
