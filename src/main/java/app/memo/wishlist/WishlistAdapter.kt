/*
 * Holds the wishlist rows of the dialog's recycler view and gives each row binding the click
 * callback passed in at construction. setWishlists diffs the current rows against the new list
 * before replacing them, then dispatches only the resulting changes.
 */
package app.memo.wishlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.android.memo.add.databinding.MemoItemBinding
import memo.MemoBinding

internal class WishlistAdapter(
    private val onItemClickListener: (MemoBinding) -> Unit
) : RecyclerView.Adapter<WishlistViewHolder>() {
    private val items = mutableListOf<MemoBinding>()

    override fun onBindViewHolder(holder: WishlistViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishlistViewHolder {
        val binding = MemoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.onItemClick = onItemClickListener
        return WishlistViewHolder(binding)
    }

    fun setWishlists(wishlists: List<MemoBinding>) {
        val diffCallback = WishlistDiffCallback(items, wishlists)
        // The callback holds a reference to items itself, so the diff must be computed before
        // clear. Clearing first would make the old list look empty.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(wishlists)

        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
